/*
 * Maps a true Boolean to a new BoldSpan; false or non-Boolean values yield null, so no span is
 * set.
 */
package richtext.style

import app.richtext2.BoldSpan
import app.richtext2.CopyableSpan

class BooleanStyleFormat : SpanStyleFormat<Boolean, BoldSpan>() {
    override fun createSpan(value: Any): CopyableSpan? {
        if (value is Boolean && value) {
            return BoldSpan()
        }
        return null
    }
}
