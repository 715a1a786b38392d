/*
 * Base for clickable spans that only clears the underline, skipping the superclass link colouring.
 */
package app.util

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class NoUnderlineClickableSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
