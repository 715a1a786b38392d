/*
 * Shows and hides the soft keyboard for a view and checks whether it is visible. A failed show
 * starts a chain of delayed retry tasks that share an attempt count stored in a view tag.
 */
package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.base.BaseApp
import com.ixlalor.community.common.R

object SoftInputUtils {

    fun hideSoftInput(view: View) {
        view.context.getSystemService(InputMethodManager::class.java)?.apply {
            hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun showSoftInput(view: View) = showSoftInput2(view)

    fun showSoftInput2(view: View) {
        if (!view.hasFocus()) {
            view.requestFocus()
        }

        val imm = view.context.getSystemService(InputMethodManager::class.java) ?: return

        // On failure the count starts at 0 and a first retry runs 200 ms later; if the view has no
        // handler, no retry is posted.
        if (!imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)) {

            view.setTag(R.id.tag_show_input_retry, 0)
            view.handler?.postDelayed(ShowInputRetryTask(view), 200L)
        }
    }

    class ShowInputRetryTask(val view: View) : Runnable {
        override fun run() {
            try {
                val imm: InputMethodManager =
                    (BaseApp.instance.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)

                if (!imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)) {
                    val tagInputRetry = view.getTag(R.id.tag_show_input_retry)
                    val retry = (tagInputRetry as? Int) ?: return
                    // Counts 0 to 3 each post another try 100 ms later, so at most five retries
                    // run; a missing or non-Int tag ends the chain.
                    if (retry <= 3) {
                        view.setTag(R.id.tag_show_input_retry, retry + 1)
                        view.handler?.postDelayed(ShowInputRetryTask(view), 100L)
                    }
                }
            } catch (e: Exception) {
                AppLogger.errorWithThrowable("SoftInputUtils", null, e);
            }
        }
    }

    fun isImeVisible(view: View): Boolean {
        // Returns false when no root insets are available, such as before the view is attached.
        return (ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime())
            ?: false)
    }
}
