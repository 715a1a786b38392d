/*
 * Decides whether a paragraph style is uniform over a selection by comparing the number of
 * matching spans with the number of lines the selection covers. Both methods reuse one shared
 * LineTable, whose state each call overwrites.
 */
package app.editor.span

import android.text.Editable
import android.text.Layout
import android.util.ArrayMap
import app.richtext2.AlignmentTextSpan
import app.richtext2.CopyableSpan
import app.util.AppLogger

object ParagraphStyleHelper {

    private val sharedParser = LineTable()

    // Checks alignment consistency across selection paragraphs.
    fun resolveAlignment(
        editable: Editable,
        selection: SelectionRange,
        alignMap: ArrayMap<Layout.Alignment, AlignmentTextSpan>,
        defaultAlin: Layout.Alignment
    ): Layout.Alignment? {
        // More than one alignment in the map means a mixed selection, which is reported as null.
        if (alignMap.size > 1) {
            return null
        }
        return if (selection.isCollapsed) {
            alignMap.valueAt(0).alignment
        } else {
            val first = alignMap.valueAt(0)
            if (first.alignment == defaultAlin) {
                first.alignment
            } else {
                // A non-default alignment holds only when the AlignmentTextSpans overlapping the
                // selection are at least as many as its lines, so three lines with two spans give
                // null. A trailing newline adds an empty line, so "a\nb\n" counts as three lines.
                val subSequence = editable.subSequence(selection.start, selection.end)
                val helper = sharedParser
                helper.splitLines(subSequence)
                val selectParagraphCount = helper.paragraphCount
                val spans = editable.getSpans<AlignmentTextSpan>(selection.start, selection.end, AlignmentTextSpan::class.java)
                if (spans.size >= selectParagraphCount) {
                    first.alignment
                } else {
                    null
                }
            }
        }
    }

    // Checks if a paragraph style span is applied to each paragraph in the selection
    fun isParagraphSpanned(editable: Editable, span: CopyableSpan, selection: SelectionRange): Boolean {
        val safeSelection: Boolean
        if (selection.isCollapsed) {
            // A cursor is styled only if the span starts exactly at the start of the cursor's
            // line. This call also updates the shared table's previousStart.
            val currentParagraph = sharedParser.createParagraph(editable, selection)
            val spanStart = editable.getSpanStart(span)
            AppLogger.debugWithTag("ParagraphStyleHelper", "currentParagraph is $currentParagraph, spanStart is $spanStart")
            safeSelection = currentParagraph.start == spanStart
        } else {
            val subSequence = editable.subSequence(selection.start, selection.end)
            val helper = sharedParser
            helper.splitLines(subSequence)
            val selectParagraphCount = helper.paragraphCount
            // Only spans of the same runtime class as span are counted against the line count.
            val spans = editable.getSpans<CopyableSpan>(selection.start, selection.end, span.javaClass)
            AppLogger.debugWithTag("ParagraphStyleHelper", "selectParagraphCount is $selectParagraphCount,spanCount is ${spans.size}")
            safeSelection = spans.size >= selectParagraphCount
        }
        return safeSelection
    }
}
