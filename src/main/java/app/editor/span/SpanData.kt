/*
 * Pairs a span with its start offset; equals and hashCode use both, so one span at two offsets
 * gives two unequal values.
 */
package app.editor.span

import app.richtext2.CopyableSpan

class SpanData(
    val span: CopyableSpan,
    val spanStart: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpanData) return false

        // Span equality is whatever the span type itself defines.
        if (span != other.span) return false
        if (spanStart != other.spanStart) return false

        return true
    }

    override fun hashCode(): Int {
        var result = span.hashCode()
        result = 31 * result + spanStart.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpanData(span=$span, spanStart=$spanStart)"
    }
}
