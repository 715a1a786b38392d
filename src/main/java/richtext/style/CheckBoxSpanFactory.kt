package richtext.style

import app.richtext2.CopyableSpan
import app.richtext2.ItalicSpan

/**
 * Creates an ItalicSpan when the value is true.
 */
class CheckBoxSpanFactory : SpanStyleFormat<Boolean, ItalicSpan>() {
    /**
     * Only a Boolean true yields a span. Any other value gives null.
     */
    override fun createSpan(value: Any): CopyableSpan? {
        if (value is Boolean && value) {
            return ItalicSpan()
        }
        return null
    }
}
