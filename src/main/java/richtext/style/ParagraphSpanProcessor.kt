/*
 * Queues paragraph-level span changes and writes them into an Editable in one pass. Callers record
 * leading spans to add or remove per paragraph, structural group spans with their ranges, and
 * optional start and end selections. applySpans then handles paragraph entries, then group
 * entries, each in queue order, and last reselects the recorded end selection. Entries stay queued
 * until clear() runs, so each batch needs clear() before it is built.
 */
package richtext.style

import android.text.Editable
import android.text.Spannable
import com.ixlalor.richtext.editor.view.ArticleRichEditText
import app.richtext2.AlignmentTextSpan
import app.richtext2.CopyableSpan
import app.richtext2.LeadingSpan
import app.richtext2.OrderedNumberSpan
import app.richtext2.StructuralSpan
import app.richtext3.RichUiHelper
import app.editor.span.Paragraph
import app.editor.span.SelectionRange
import app.util.AppLogger

class ParagraphSpanProcessor {
    private val paragraphSpans = ArrayList<ParagraphSpan>()
    private val groupSpans = ArrayList<GroupSpan>()
    /**
     * Only trimOverflow reads this, to limit the width check to paragraphs that overlap it;
     * pendingEnd is the range reselected after applySpans.
     */
    private var pendingStart: SelectionRange? = null
    private var pendingEnd: SelectionRange? = null

    // Re-inserts the first character so that a paragraph too wide for the view gets laid out again
    private fun trimOverflow(textView: ArticleRichEditText, editable: Editable, paragraph: Paragraph, span: LeadingSpan) {
        if (span is AlignmentTextSpan) return
        if(!paragraph.overlaps(pendingStart))return
        // Paragraphs of eight characters or fewer are never checked, and the length check keeps
        // subSequence inside the text.
        if (paragraph.length()<=8) return
        if(editable.length<paragraph.end) return
        val str=editable.subSequence(paragraph.start,paragraph.end).toString()
        val strWidth=textView.paint.measureText(str)
        val maxWidth=textView.width-textView.paddingStart-textView.paddingEnd
        // Measures the paragraph as one unwrapped line. With a 1080 px view and 40 px padding on
        // each side the limit is 1000, so 980 px of text plus a 40 px margin (1020) triggers the
        // re-insert.
        if(strWidth+ RichUiHelper.getNumberLeadingMargin()>maxWidth){
            val subStr=editable.subSequence(paragraph.start,paragraph.start+1)
            editable.replace(paragraph.start,paragraph.start+1,subStr)
        }
    }
    fun clear() {
        paragraphSpans.clear()
        groupSpans.clear()
        pendingStart=null
        pendingEnd=null
    }

    /**
     * Applies every queued entry but does not empty the queues.
     */
    fun applySpans(textView: ArticleRichEditText, editable: Editable) {
        paragraphSpans.forEach {
            val span = it.span
            val spanStart = it.paragraph.start
            if (it.isRemove) {
                val start = editable.getSpanStart(span)
                // When the span begins before this paragraph, a copy keeps the earlier text
                // styled: removing a span at 0..30 from a paragraph starting at 12 leaves a clone
                // over 0..12.
                if (start > -1 && start < spanStart) {
                    editable.setSpan(span.clone(), start, spanStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                editable.removeSpan(span)
                trimOverflow(textView,editable,it.paragraph,span)
                val minx=when(span){
                    is OrderedNumberSpan-> {span.getNumber()}
                    is AlignmentTextSpan->{span.alignment}
                    else->{null}
                }
                AppLogger.debugWithTag("ParagraphSpanProcessor","removeSpan span value:"+minx)
                return@forEach
            }
            val p = it.paragraph
            val spanEnd = p.end
            // The last paragraph gets an inclusive end, so text typed after it extends the span.
            // It also gets an inclusive start when it is collapsed or is also the first paragraph.
            // Earlier paragraphs get exclusive bounds, so text typed at their edges stays out.
            val flags = when {
                p.last && p.isCollapsed -> Spannable.SPAN_INCLUSIVE_INCLUSIVE
                p.last && p.first -> {
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                }

                p.last.not() -> Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                else -> {
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                }
            }
            // The end is clamped to the text length because paragraph bounds may run past it.
            editable.setSpan(span, spanStart, if (spanEnd <= editable.length) spanEnd else editable.length, flags)
            trimOverflow(textView,editable,p,span)
            val minx=when(span){
                is OrderedNumberSpan->{span.getNumber()}
                is AlignmentTextSpan->{span.alignment}
                else->{null}
            }
            AppLogger.debugWithTag("ParagraphSpanProcessor","setSpan span value: "+minx+", spanStart="+spanStart+", spanEnd="+spanEnd+", flags is "+flags)
        }
        groupSpans.forEach {
            val span = it.span
            if (it.isRemove) {
                AppLogger.debugWithTag("ParagraphSpanProcessor","remove group span [" + editable.getSpanStart(span) + ", " + editable.getSpanEnd(span) + "]")
                editable.removeSpan(span)
            } else {
                // A missing range sets the span at 0..0.
                val start = it.selection?.start?:0
                val end = it.selection?.end?:0
                AppLogger.debugWithTag("ParagraphSpanProcessor","set group span [$start, $end]")
                editable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        // Only a non-collapsed end selection is restored, and an out-of-range index is ignored.
        pendingEnd?.let {
            if(!it.isCollapsed){
                try{
                    textView.setSelection(it.start, it.end)
                }catch(ex: IndexOutOfBoundsException){}
            }
        }
    }

    /**
     * Only LeadingSpan instances are queued; other spans are dropped.
     */
    fun removeParagraphSpan(span: CopyableSpan, paragraph: Paragraph) {
        if (span is LeadingSpan) {
            paragraphSpans.add(ParagraphSpan(span, paragraph, true))
        }
    }

    /**
     * Each found span is queued as a removal through removeParagraphSpan, not as an addition.
     */
    fun addParagraphSpans(spans: List<CopyableSpan>?, paragraph: Paragraph) {
        if (spans == null || spans.isEmpty()) return
        spans.forEach {
            removeParagraphSpan(it, paragraph)
        }
    }

    fun addGroupSpan(span: StructuralSpan, selection: SelectionRange) {
        groupSpans.add(GroupSpan(span, selection, false))
    }

    fun addParagraphSpan(span: LeadingSpan, paragraph: Paragraph) {
        paragraphSpans.add(ParagraphSpan(span, paragraph, false))
    }

    fun removeGroupSpan(span: StructuralSpan) {
        groupSpans.add(GroupSpan(span, null, true))
    }

    fun setPendingStart(selection: SelectionRange?) {
        pendingStart = selection
    }

    fun setPendingEnd(selection: SelectionRange?) {
        pendingEnd = selection
    }

    companion object

    private data class ParagraphSpan(val span: LeadingSpan, val paragraph: Paragraph, val isRemove: Boolean)
    private data class GroupSpan(val span: StructuralSpan, val selection: SelectionRange?, val isRemove: Boolean)
}
