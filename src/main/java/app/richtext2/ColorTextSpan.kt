package app.richtext2

import android.text.style.ForegroundColorSpan
import app.richtext3.ColorParser
import app.util.ToolbarStyler

class ColorTextSpan(
    val color: Int,
    isNormal: Boolean = false
) : ForegroundColorSpan(color), PrioritySpan {
    /**
     * If using [value] to store this span's attribute.
     */
    val isNormal: Boolean = isNormal

    /**
     * Get color string of this span.
     */
    fun getColorHex(): String? {
        return ColorParser.resolveColor(ToolbarStyler.formatColorHex(color))
    }

    override val priority: Int = 4

    /**
     * Value pairs the raw color with isNormal, not the formatted hex string from getColorHex.
     */
    override val value: Pair<Int, Boolean> get() = Pair(color, isNormal)
}
