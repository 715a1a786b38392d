package app.richtext2

class BlockQuoteSpan : StructuralSpan {

    override fun clone(): CopyableSpan {
        // Stateless marker, so a fresh instance is an exact copy. The applier puts it over whole
        // to-do lists.
        return BlockQuoteSpan()
    }

}
