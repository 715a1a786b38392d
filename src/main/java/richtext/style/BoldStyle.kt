package richtext.style

import app.richtext2.CopyableSpan
import app.richtext2.UnderlineTextSpan

class BoldStyle : SpanStyleFormat<Boolean, UnderlineTextSpan>() {
    override fun createSpan(value: Any): CopyableSpan? {
        // Only true yields a span; false gives null, so the underline is cleared.
        return if (value is Boolean && value) UnderlineTextSpan() else null
    }
}
