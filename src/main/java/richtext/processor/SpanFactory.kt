package richtext.processor

import android.text.Spannable
import app.editor.span.SelectionRange
import app.richtext2.CopyableSpan

/**
 * Finds the spans of one class that a selection touches.
 */
abstract class SpanFactory(protected val spanClazz: Class<out CopyableSpan>) {

    fun findSpans(text: Spannable, selection: SelectionRange, mode: SpanConstants): List<CopyableSpan> {
        val start = selection.start
        val end = selection.end
        return text.getSpans(start, end, spanClazz).filter { span ->
            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)
            // SPAN_FLAGS: spans that overlap the selection or meet it at an edge, so equal
            // neighbours merge.
            accepts(span) && spanStart <= end && spanEnd >= start
        }
    }

    protected abstract fun accepts(span: CopyableSpan): Boolean
}

/**
 * Character spans: any span of the class or a subclass.
 */
class SpanTypeFactory(spanClazz: Class<out CopyableSpan>) : SpanFactory(spanClazz) {
    override fun accepts(span: CopyableSpan): Boolean = spanClazz.isInstance(span)
}

/**
 * Paragraph spans: only spans of exactly the class.
 */
class ClassSpanProcessor(spanClazz: Class<out CopyableSpan>) : SpanFactory(spanClazz) {
    override fun accepts(span: CopyableSpan): Boolean = span.javaClass == spanClazz
}
