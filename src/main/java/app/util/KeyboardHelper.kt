/*
 * Soft-keyboard helpers: an API-level check for Android 10 (Q) or later, and hiding the keyboard
 * through the input method service with the view's window token.
 */
package app.util

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardHelper {
    fun isAndroidQOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** Hides the soft keyboard that the view's window shows. */
    fun hideKeyboard(context: Context, view: View?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // A null view or a missing input method service leaves the keyboard as it is.
        view?.let { imm?.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    fun hide(context: Context, view: View?) = hideKeyboard(context, view)
}
