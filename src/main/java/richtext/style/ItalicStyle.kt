package richtext.style

import app.richtext2.BoldSpan
import app.richtext2.CopyableSpan

class ItalicStyle : SpanStyleApplier<Boolean, BoldSpan>() {
    override fun createSpan(value: Any): CopyableSpan? {
        // Only true yields a BoldSpan. False clears the style.
        return if (value is Boolean && value) BoldSpan() else null
    }
}
