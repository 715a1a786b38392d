package app.richtext2

import android.text.style.RelativeSizeSpan

class ProportionSpan(
    private val proportion: Float = 1F
) : RelativeSizeSpan(proportion), PrioritySpan {

    /**
     * Value is the size multiplier; the default 1 leaves text at normal size.
     */
    override fun getValue(): Float = proportion

    override fun getPriority(): Int = 5
}
