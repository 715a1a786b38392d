/*
 * An on/off italic style: true creates an ItalicSpan, and any other value yields null, so apply
 * only trims the existing italic spans out of the selection.
 */
package richtext.style

import app.richtext2.CopyableSpan
import app.richtext2.ItalicSpan

class ToggleStyleApplier : SpanStyleApplier<Boolean, ItalicSpan>() {
    override fun createSpan(value: Any): CopyableSpan? {
        return if (value is Boolean && value) ItalicSpan() else null
    }
}
