package circle.ui

import android.text.InputFilter
import android.text.Spanned

object NameInputFilter {
    // Rejects the whole input when it contains surrogate (emoji) or other-symbol characters.
    val filter: InputFilter = InputFilter { source: CharSequence?, start: Int, end: Int, _: Spanned?, _: Int, _: Int ->
        for (i in start until end) {
            val type = Character.getType(source?.get(i) ?: return@InputFilter "")
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                return@InputFilter ""
            }
        }
        // Returning null keeps the typed text; returning "" drops the whole inserted range, and a
        // null source is dropped too.
        null
    }
}
