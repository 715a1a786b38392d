package app.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.ixlalor.community.circle.R

/**
 * Shows "count/length" in [counterView] as the text changes. The text itself is not cut, so
 * callers check the length before they submit.
 */
fun EditText.setTextLimit(counterView: TextView, length: Int) {
    val update = { count: Int -> counterView.text = context.getString(R.string.nova_community_text_limit_tips, count, length) }
    update(text?.length ?: 0)
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = update(s?.length ?: 0)
    })
}
