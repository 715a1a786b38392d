package app.richtext2

import android.text.style.UnderlineSpan

/**
 * Underline text span with priority control.
 */
class UnderlineTextSpan : UnderlineSpan(), PrioritySpan {
    /**
     * Priority 3 sits numerically between FormatSpan's 0 and ColorTextSpan's 4.
     */
    override val priority: Int = 3
}
