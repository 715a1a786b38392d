/*
 * Turns rich-text color strings into ints that suit the current theme. In night mode a
 * light-palette hex is swapped for the dark entry at the same index, and in day mode the swap goes
 * the other way. rgb() strings are converted to hex first, and anything unparseable ends as black.
 */
package app.richtext3

import android.content.res.Configuration
import android.graphics.Color
import app.base.BaseApp
import app.util.AppLogger
import app.util.ToolbarStyler

internal object ColorParser {
    /**
     * Matching uses the exact string, so "#e32e27" maps to "#F50514" but "#E32E27" passes through
     * unchanged.
     */
    private fun toLightTheme(color: String?): String? {
        return if (RichTextConfig.lightColors.contains(color)) {
            color
        } else if (RichTextConfig.darkColors.contains(color)) {
            val index = RichTextConfig.darkColors.indexOf(color)
            RichTextConfig.lightColors[index]
        } else color
    }

    private fun toDarkTheme(color: String?): String? {
        return if (RichTextConfig.lightColors.contains(color)) {
            val index = RichTextConfig.lightColors.indexOf(color)
            RichTextConfig.darkColors[index]
        } else if (RichTextConfig.darkColors.contains(color)) {
            color
        } else color
    }

    /**
     * Always gives the light-palette form, whatever the current theme.
     */
    fun resolveColor(color: String?): String? {
        return toLightTheme(color)
    }

    fun parseColor(color: String?): Int {
        // 可见颜色
        var vc: String? = color
        if (vc != null && vc.startsWith("rgb", true)) {
            // "rgb(255, 0, 0)" loses its spaces and splits into "rgb(255", "0", "0)", and the
            // prefix and the closing parenthesis are then cut off. Four parts, as in rgba, skip
            // conversion. If any part fails to parse, the error is logged and the rgb string later
            // becomes black.
            val colors = vc.replace(" ", "").split(',')
            if (colors.size == 3) {
                // rgb(255, 0, 0)
                val r = kotlin.runCatching {
                    colors[0].substring(4).toInt()
                }.getOrNull()
                val g = kotlin.runCatching {
                    colors[1].toInt()
                }.getOrNull()
                val b = kotlin.runCatching {
                    colors[2].substring(0, colors[2].length - 1).toInt()
                }.getOrNull()
                try {
                    vc = ToolbarStyler.formatColorHex(Color.rgb(r!!, g!!, b!!))
                } catch (e: Exception) {
                    AppLogger.errorWithTag("", "getRealColorForParse rgb error")
                }
            }
        }
        vc = if (isUiModeNight()) {
            toDarkTheme(vc)
        } else {
            toLightTheme(vc)
        }
        return if (vc.isNullOrBlank()) Color.BLACK else try {
            Color.parseColor(vc!!)
        } catch (e: Exception) {
            AppLogger.errorWithTag("", "error")
            Color.BLACK
        }
    }

    private fun isUiModeNight(): Boolean {
        val context = BaseApp.instance
        val uiMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return uiMode == Configuration.UI_MODE_NIGHT_YES
    }
}
