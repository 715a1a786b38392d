/*
 * Ends a TextView's selection action mode and zeroes its last cut/copy time through reflection on
 * private TextView members. Each step tries one member name and falls back to a second name if
 * lookup or invocation throws. Exceptions are only logged, never rethrown.
 */
package app.editor.span

import android.annotation.SuppressLint
import android.widget.TextView
import app.util.AppLogger

object EditUtils {

    @SuppressLint("SoonBlockedPrivateApi")
    fun stopTextActionMode(textView: TextView) {
        try {
            val method = TextView::class.java.getDeclaredMethod("stopSelectionActionMode")
            method.isAccessible = true
            method.invoke(textView)
        } catch (e: Exception) {
            AppLogger.warnWithTag("EditUtils", "stopTextActionMode e=$e")
            try {
                val method = TextView::class.java.getDeclaredMethod("stopTextActionMode")
                method.isAccessible = true
                method.invoke(textView)
            } catch (ex: Exception) {
                AppLogger.warnWithTag("EditUtils", "stopTextActionMode e1=$ex")
            }
        }
        // The zero is written to whichever of the two field names resolves first.
        try {
            val field = TextView::class.java.getDeclaredField("LAST_CUT_OR_COPY_TIME")
            field.isAccessible = true
            field.set(this, 0L)
        } catch (e: Exception) {
            AppLogger.warnWithTag("EditUtils", "stopTextActionMode e=$e")
            try {
                val field = TextView::class.java.getDeclaredField("sLastCutCopyOrTextChangedTime")
                field.isAccessible = true
                field.set(this, 0L)
            } catch (err: Exception) {
                AppLogger.warnWithTag("EditUtils", "stopTextActionMode e1=$err")
            }
        }
    }
}
