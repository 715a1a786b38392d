/*
 * Wraps an UnrecognizedFormat as a span with priority 0.
 */
package app.richtext2

import app.richtext.UnrecognizedFormat

class FormatSpan(val format: UnrecognizedFormat) : PrioritySpan {
    override val priority: Int = 0
}
