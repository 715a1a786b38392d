/*
 * Turns a true Boolean into an UnderlineTextSpan; any other value yields null, so nothing is set.
 */
package richtext.style

import app.richtext2.CopyableSpan
import app.richtext2.UnderlineTextSpan

class BoldFormat : SpanStyleApplier<Boolean, UnderlineTextSpan>() {
    override fun createSpan(value: Any):CopyableSpan? {
        if (value is Boolean && value) {
            return UnderlineTextSpan()
        }
        return null
    }
}
