/*
 * Stateless marker over a whole bulleted list; bullets come from one BulletSpan per item, and
 * clone returns a fresh instance.
 */
package app.richtext2

class UnorderedListSpan : StructuralSpan {

    override fun clone(): CopyableSpan {
        return UnorderedListSpan()
    }

}
