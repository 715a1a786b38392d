/*
 * Collects paragraph-span and group-span operations and applies them to an Editable in one pass.
 * The queue methods only record entries. applySpans then handles the paragraph entries in queue
 * order, then the group entries in queue order, and finally restores the pending selection if it
 * is not collapsed. clear empties both queues and both selections, and currentSelection decides
 * which paragraphs get the relayout in clipToWidth.
 */
package richtext.style

import android.text.Editable
import android.text.Spanned
import app.editor.span.Paragraph
import app.editor.span.SelectionRange
import app.richtext2.AlignmentTextSpan
import app.richtext2.CopyableSpan
import app.richtext2.LeadingSpan
import app.richtext2.OrderedNumberSpan
import app.richtext2.StructuralSpan
import app.richtext3.RichUiHelper
import app.util.AppLogger
import com.ixlalor.richtext.editor.view.RichEditText

class RichEditParagraphSpanProcessor {

    companion object {
        private val TAG = "ParagraphSpanProcessor"
    }

    private val spanEntries = ArrayList<ParagraphSpanEntry>()
    private val groupEntries = ArrayList<GroupSpanEntry>()

    private var currentSelection: SelectionRange? = null
    private var pendingSelection: SelectionRange? = null

    fun queueSpan(paraSpan: LeadingSpan, paragraph: Paragraph) {
        spanEntries.add(ParagraphSpanEntry(paraSpan, paragraph, false))
    }

    /**
     * Samples that are not LeadingSpan instances are dropped without adding any entry.
     */
    fun queueRemoval(sample: CopyableSpan, paragraph: Paragraph) {
        if (sample is LeadingSpan) {
            spanEntries.add(ParagraphSpanEntry(sample, paragraph, true))
        }
    }

    fun queueRemovals(sampleSpans: List<CopyableSpan>?, p: Paragraph) {
        sampleSpans?.forEach { queueRemoval(it, p) }
    }

    fun queueGroupSpan(span: StructuralSpan, range: SelectionRange) {
        groupEntries.add(GroupSpanEntry(span, range, false))
    }

    fun queueGroupRemoval(span: StructuralSpan) {
        groupEntries.add(GroupSpanEntry(span, null, true))
    }

    fun applySpans(text: RichEditText, str: Editable) {
        for (entry in spanEntries) {
            val span = entry.span
            val p = entry.paragraph
            val spanStart = p.start

            if (entry.remove) {
                val oldStart = str.getSpanStart(span)
                // If the existing span began before this paragraph, a clone keeps that earlier
                // part: a span over 0..50 with the paragraph starting at 20 leaves a clone over
                // 0..20. The original is then removed, including anything past the paragraph.
                if (oldStart > -1 && oldStart < spanStart) {
                    // set previous span end to span start.
                    str.setSpan(span.clone(), oldStart, spanStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                str.removeSpan(span)
                clipToWidth(text, str, p, span)
                val spanValue: Any? = when (span) {
                    is OrderedNumberSpan -> span.value
                    is AlignmentTextSpan -> span.alignment
                    else -> null
                }
                AppLogger.debugWithTag(TAG, "removeSpan span value:" + spanValue)
            } else {
                val end = p.end
                // Clamped to the text length so setSpan stays in bounds when the paragraph end
                // runs past the text.
                val spanEnd = if (end <= str.length) end else str.length
                // for the last paragraph of collapsed selection, set SPAN_INCLUSIVE_INCLUSIVE flags
                val flags: Int
                // A last paragraph with a collapsed selection, or the only paragraph, is inclusive
                // at both ends so text typed at its edges joins the span. A paragraph before the
                // last is exclusive at both ends. The last of several paragraphs is exclusive at
                // the start and inclusive at the end.
                if (p.last && p.isCollapsed) {
                    flags = Spanned.SPAN_INCLUSIVE_INCLUSIVE
                } else if (p.last && p.first) {
                    flags = Spanned.SPAN_INCLUSIVE_INCLUSIVE
                } else if (!p.last) {
                    flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                } else {
                    flags = Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                }
                str.setSpan(span, spanStart, spanEnd, flags)
                clipToWidth(text, str, p, span)
                val spanValue: Any? = when (span) {
                    is OrderedNumberSpan -> span.value
                    is AlignmentTextSpan -> span.alignment
                    else -> null
                }
                AppLogger.debugWithTag(TAG, "setSpan span value: " + spanValue + ", spanStart="
                        + spanStart + ", spanEnd=" + end + ", flags is " + flags)
            }
        }
        for (entry in groupEntries) {
            val span = entry.span
            if (entry.remove) {
                AppLogger.debugWithTag(TAG,
                    "remove group span [" + str.getSpanStart(span) + ", " + str.getSpanEnd(span) + "]")
                str.removeSpan(span)
            } else {
                val selection = entry.selection
                // A null range yields 0 to 0.
                val s = selection?.start ?: 0
                val e = selection?.end ?: 0
                AppLogger.debugWithTag(TAG, "set group span [$s, $e]")
                str.setSpan(span, s, e, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        // A collapsed pending selection is left alone; an IndexOutOfBoundsException from a range
        // past the text is ignored, and the selection stays as it was.
        pendingSelection?.let { sel ->
            if (!sel.isCollapsed) {
                try {
                    text.setSelection(sel.start, sel.end)
                } catch (ignored: java.lang.IndexOutOfBoundsException) {
                }
            }
        }
    }

    fun setCurrentSelection(selection: SelectionRange?) {
        currentSelection = selection
    }

    fun setPendingSelection(selection: SelectionRange?) {
        pendingSelection = selection
    }

    fun clear() {
        spanEntries.clear()
        groupEntries.clear()
        currentSelection = null
        pendingSelection = null
    }

    /**
     * Forces a relayout of a long paragraph whose measured text plus the number leading margin is
     * wider than the view's content width. Alignment spans and paragraphs outside currentSelection
     * are skipped. The replace runs with the editor's in-undo flag set, and the flag is cleared
     * afterwards only if this call set it.
     */
    private fun clipToWidth(text: RichEditText, editable: Editable, paragraph: Paragraph, span: LeadingSpan) {
        if (span is AlignmentTextSpan) {
            return
        }
        if (!paragraph.overlaps(currentSelection)) {
            return
        }
        val wasUndoing = text.isUndoing()
        if (!wasUndoing) {
            text.setInUndo(true)
        }
        // Needs more than 8 characters and a paragraph end within the text, because subSequence
        // would throw otherwise.
        if (paragraph.length() > 8 && editable.length >= paragraph.end) {
            val paraText = editable.subSequence(paragraph.start, paragraph.end)
            val right = text.paint.measureText(paraText.toString())
            val width = text.width - text.paddingStart - text.paddingEnd
            if (right + RichUiHelper.getNumberLeadingMargin() > width) {
                // replace the first char with itself to force a relayout
                val c = editable.subSequence(paragraph.start, paragraph.start + 1)
                editable.replace(paragraph.start, paragraph.start + 1, c)
            }
        }
        if (!wasUndoing) {
            text.setInUndo(false)
        }
    }

    private class ParagraphSpanEntry(
        val span: LeadingSpan,
        val paragraph: Paragraph,
        val remove: Boolean
    )

    private class GroupSpanEntry(
        val span: StructuralSpan,
        val selection: SelectionRange?,
        val remove: Boolean
    )
}
