/*
 * Small view helpers. The first attaches a text watcher that, after each edit, writes the current
 * length and the limit into the tips view through a format string, then passes the full text on.
 * The second builds a toast and shows it at once.
 */
package util

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.ixlalor.community.profile.R

/** Shows the typed length against [limit] in [limitTips] and hands every change to [onInputChanged]. */
fun EditText.textLength(limitTips: TextView, limit: Int, onInputChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // A null Editable counts as empty text, so the tips show a length of zero.
            val text = s?.toString().orEmpty()
            limitTips.text = limitTips.context.getString(R.string.nova_community_text_limit_tips, text.length, limit)
            onInputChanged(text)
        }
    })
}

fun Context.makeToast(message: CharSequence, duration: Int): Toast =
    Toast.makeText(this, message, duration).also { it.show() }
