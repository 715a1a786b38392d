/*
 * Toast entry points taking a Context first; each forwards to the Context.showToast extension, the
 * resource form after resolving its text.
 */
package app.util

import android.content.Context
import androidx.annotation.StringRes

fun showToast(context: Context, @StringRes res: Int) {
    context.showToast(context.getString(res))
}

fun showToast(context: Context, message: CharSequence?) {
    context.showToast(message)
}

fun showToastMessage(context: Context, message: String?) {
    context.showToast(message)
}
