/*
 * Paragraph alignment span that also serves as a LeadingSpan. It reports its stored
 * Layout.Alignment both to Android layout and through the CopyableSpan value property.
 */
package app.richtext2

import android.text.Layout
import android.text.style.AlignmentSpan

class AlignmentTextSpan(private val alignment: Layout.Alignment) : AlignmentSpan.Standard(alignment),
    LeadingSpan {

    override fun clone(): CopyableSpan {
        return super.clone() as CopyableSpan
    }

    override val value: Layout.Alignment
        get() = getAlignment()

    override fun getAlignment(): Layout.Alignment {
        return alignment
    }

}
