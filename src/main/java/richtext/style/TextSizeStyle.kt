/*
 * Turns a Float value into a ProportionSpan with that value; any other value gives null.
 */
package richtext.style

import app.richtext2.CopyableSpan
import app.richtext2.ProportionSpan

class TextSizeStyle : SpanStyleFormat<Float, ProportionSpan>() {
    override fun createSpan(value: Any): CopyableSpan? {
        return if (value is Float) ProportionSpan(value) else null
    }
}
