/*
 * A relative text-size span that exposes its proportion as value, with priority 5.
 */
package app.richtext2

import android.text.style.RelativeSizeSpan

class ProportionSpan(
    private val proportion: Float = 1F
) : RelativeSizeSpan(proportion), PrioritySpan {

    override val value: Float get() = proportion

    override val priority: Int = 5
}
