/*
 * A PrioritySpan with fixed priority 4 whose value is the color given at construction.
 */
package app.span

import app.richtext2.PrioritySpan

class ColorStyle(private val color: Int = 0x80FFF049.toInt()) : PrioritySpan {

    override val priority: Int = 4

    override val value: Any
        get() = color

    companion object
}
