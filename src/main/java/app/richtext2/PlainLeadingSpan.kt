/*
 * Stateless LeadingSpan with no drawing; clone returns a fresh instance.
 */
package app.richtext2

class PlainLeadingSpan : LeadingSpan {

    override fun clone(): CopyableSpan {
        return PlainLeadingSpan()
    }

}
