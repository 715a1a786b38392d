/*
 * Stateless marker that RichTextSpanApplier sets over a whole ordered list; each item's number
 * comes from its own OrderedNumberSpan.
 */
package app.richtext2

class OrderedListSpan : StructuralSpan {

    override fun clone(): CopyableSpan {
        return OrderedListSpan()
    }

}
