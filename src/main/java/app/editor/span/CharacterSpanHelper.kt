/*
 * Reads character-span state at a selection in an Editable: the text-size proportion in effect,
 * and whether the given spans cover the selection. For a collapsed cursor, both queries walk the
 * spans in order. They first call applySpanFlags, so a span whose edge touches the cursor may have
 * its flags rewritten, and they return on the first span that decides. For a range, they aggregate
 * over all spans. A collapsed query can therefore change span flags as a side effect.
 */
package app.editor.span

import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import app.richtext2.CopyableSpan
import app.richtext2.ProportionSpan
import app.richtext2.UserClickSpan
import app.richtext3.SpanTextUtil
import app.util.AppLogger
import java.util.LinkedList

object CharacterSpanHelper {

    /**
     * 0.875f is the fallback when there are no spans, the cursor is at offset 0, or no span
     * decides. Otherwise a cursor takes the first span with spanStart < cursor <= spanEnd, so span
     * 5..10 matches cursor 10 but not cursor 5.
     */
    fun resolveTextScale(editable: Editable, textSizeSpans: List<ProportionSpan>, selection: SelectionRange): Float {
        val start = selection.start
        val end = selection.end
        if (textSizeSpans.isNotEmpty()) {
            return if (selection.isCollapsed) {
                for (span in textSizeSpans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    AppLogger.debugWithTag("CharacterSpanHelper", "is TextSizeSpan spanStart=$spanStart，spanEnd=$spanEnd, start=$start")
                    applySpanFlags(editable, span, spanStart, spanEnd, start)
                    // An empty span ends the loop. Its value holds only with SPAN_MARK_POINT
                    // flags, under which text typed at that position falls inside it.
                    if (spanStart == spanEnd) {
                        val spanFlags = editable.getSpanFlags(span)
                        return if (spanFlags and Spanned.SPAN_POINT_MARK_MASK and Spanned.SPAN_MARK_POINT == Spanned.SPAN_MARK_POINT) {
                            span.value
                        } else 0.875f
                    }
                    if (start == 0) {
                        return 0.875f
                    }
                    if (start in (spanStart + 1)..spanEnd) {
                        return span.value
                    }
                }
                0.875f
            } else {
                // A range ignores offsets, and the largest value wins. Meeting a value of exactly
                // 0.875f resets the result, so [1.2, 0.875] gives 0.875 and [0.875, 1.2] gives
                // 1.2.
                var maxProportion = -1f
                for (span in textSizeSpans) {
                    if (span.value > maxProportion) {
                        maxProportion = span.value
                    }
                    if (span.value == 0.875f) {
                        maxProportion = 0.875f
                    }
                }
                maxProportion
            }
        }
        return 0.875f
    }

    fun hasSpanAtSelection(editable: Editable, spanDatas: MutableList<SpanData>, selection: SelectionRange): Boolean {
        val start = selection.start
        val end = selection.end
        if (spanDatas.isNotEmpty()) {
            if (selection.isCollapsed) {
                for (spanData in spanDatas) {
                    val spanStart = editable.getSpanStart(spanData.span)
                    val spanEnd = editable.getSpanEnd(spanData.span)
                    val prevLineStart = SpanTextUtil.prevLineStart(editable.toString(), start)
                    applySpanFlags(editable, spanData.span, spanStart, spanEnd, start)
                    if (spanStart == spanEnd) {
                        val spanFlags = editable.getSpanFlags(spanData.span)
                        return spanFlags and Spanned.SPAN_POINT_MARK_MASK and Spanned.SPAN_MARK_POINT == Spanned.SPAN_MARK_POINT
                    }
                    if (start == 0) return false // 文档开头直接返回
                    // At a line start, the span must contain the cursor with more than one
                    // character before it: for a span from 3, cursor 4 fails and cursor 5 passes.
                    // Mid-line, any span starting before the cursor counts.
                    if (start == prevLineStart) {
                        if (spanStart <= start && start <= spanEnd && start - spanStart > 1) {
                            return true
                        }
                    } else if (start > spanStart) {
                        return true
                    }
                }
                return false
            } else {
                // Spans sorted by SpanData.spanStart are joined into one run, and a later span
                // extends max only if it starts exactly at max. Spans 0..5, 5..9 and 12..15 give
                // 0..9, which covers selection 2..8 but not 2..13.
                if (spanDatas.size > 1) {
                    spanDatas.sortWith(SpanDataComparator())
                }
                var min = -1
                var max = -1
                for (spanData in spanDatas) {
                    val spanStart = editable.getSpanStart(spanData.span)
                    val spanEnd = editable.getSpanEnd(spanData.span)
                    if (max >= 0 || min >= 0) {
                        if (max == spanStart && max < spanEnd) {
                            max = spanEnd
                        }
                    } else {
                        min = spanStart
                        max = spanEnd
                    }
                }
                if (start >= min && end <= max) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * For a non-empty span other than UserClickSpan, the flags become SPAN_POINT_POINT in two
     * cases: the cursor is on its start with SPAN_MARK_POINT, or on its end with SPAN_POINT_MARK.
     * Afterwards, text typed at the start stays outside the span and text typed at the end joins
     * it.
     */
    fun applySpanFlags(editable: Editable, span: CopyableSpan, spanStart: Int, spanEnd: Int, start: Int) {
        if (spanEnd > spanStart && span !is UserClickSpan) {
            if (start == spanStart) {
                val spanFlags = editable.getSpanFlags(span)
                if (spanFlags and Spanned.SPAN_POINT_MARK_MASK and Spanned.SPAN_MARK_POINT == Spanned.SPAN_MARK_POINT) {
                    editable.setSpan(span, spanStart, spanEnd, Spannable.SPAN_POINT_POINT)
                }
            } else if (start == spanEnd) {
                val spanFlags = editable.getSpanFlags(span)
                if (spanFlags and Spanned.SPAN_POINT_MARK_MASK and Spanned.SPAN_POINT_MARK == Spanned.SPAN_POINT_MARK) {
                    editable.setSpan(span, spanStart, spanEnd, Spannable.SPAN_POINT_POINT)
                }
            }
        }
    }

    private class SpanDataComparator : Comparator<SpanData> {
        override fun compare(o1: SpanData, o2: SpanData): Int {
            return compareValues(o1.spanStart, o2.spanStart)
        }
    }
}
