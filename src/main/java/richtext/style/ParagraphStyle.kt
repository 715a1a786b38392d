/*
 * Base for styles that act on whole paragraphs by turning the selected paragraphs into queued span
 * changes in a shared ParagraphSpanProcessor. apply and applyToSelection set the text direction
 * and pass the selection to the subclass's applyStyle. Subclasses use collectSpans and
 * collectParagraphSpans to queue removal of existing spans and mark paragraphs in the three
 * numbered arrays. applyAllGroupSpans then turns the marked runs into list and quote group spans.
 * reset clears the processor and the per-pass state before the next pass.
 */
package richtext.style

import android.app.Activity
import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import android.view.View
import com.ixlalor.richtext.editor.R
import com.ixlalor.richtext.editor.view.ArticleRichEditText
import app.richtext2.BlockQuoteSpan
import app.richtext2.CopyableSpan
import app.richtext2.OrderedListSpan
import app.richtext2.UnorderedListSpan
import richtext.processor.ClassSpanProcessor
import richtext.processor.SpanConstants
import richtext.processor.SpanFactory
import app.editor.span.Paragraph
import app.editor.span.SelectionRange
import app.util.AppLogger
import app.richtext3.RichUiHelper

abstract class ParagraphStyle<V, C: CopyableSpan> : SpanStyle<V, C>() {
    /**
     * Keys are 1-based paragraph numbers; a value above zero marks that paragraph for the
     * ordered-list (first), block-quote (second) or unordered-list (third) group.
     */
    protected val firstStyles = SparseIntArray()
    protected val secondStyles = SparseIntArray()
    protected val thirdStyles = SparseIntArray()
    protected var selection: SelectionRange? = null
    protected var paragraphs: ArrayList<Paragraph>? = null

    protected val spanProcessor = ParagraphSpanProcessor()

    /**
     * Merges each run of consecutive marked paragraphs into one group span. A run ends at the
     * start of the first unmarked paragraph or at the end of the last paragraph. With paragraphs
     * starting at 0, 10, 20 and 30 (the last ending at 40) and keys 2 and 3 marked, paragraph 4
     * closes the run and queues [10, 30]. Marking only key 4 gives [30, 40] instead.
     */
    private fun addGroupSpans(styles: SparseIntArray, type: Int) {
        AppLogger.debugWithTag("ParagraphStyle", "addGroupSpan styles= " + styles + ", type is " + type)
        val size = paragraphs?.size?:0
        if (styles.size() != 0 && size > 0) {
            var start = -1
            var end = -1
            var paragraph_num = 1
            var i = 0
            while (i < size) {
                val p = styles[paragraph_num] > 0
                if (start == -1 && p) {
                    start = paragraphs!![i].start
                }
                if (i == size - 1) {
                    if (p) {
                        if (start == -1) {
                            start = paragraphs!![i].start
                        }
                        end = paragraphs!![i].end
                    } else if (start >= 0) {
                        end = paragraphs!![i].start
                    }
                } else if (start >= 0 && !p) {
                    end = paragraphs!![i].start
                }
                if (start >= 0 && end >= start) {
                    AppLogger.debugWithTag("ParagraphStyle", "add group span [$start, $end]")
                    // Any other type queues nothing but still resets the run.
                    when (type) {
                        1 -> spanProcessor.addGroupSpan(
                            OrderedListSpan(),
                            SelectionRange(start, end)
                        )

                        2 -> spanProcessor.addGroupSpan(
                            BlockQuoteSpan(),
                            SelectionRange(start, end)
                        )

                        3 -> spanProcessor.addGroupSpan(
                            UnorderedListSpan(),
                            SelectionRange(start, end)
                        )
                    }
                    start = -1
                    end = -1
                }
                i++
                paragraph_num++
            }
        }
    }

    /**
     * Uses RTL only when the context is an Activity whose decor view is laid out right to left;
     * any other context gets LTR.
     */
    private fun updateTextDirection(textView: ArticleRichEditText) {
        val context = textView.context
        textView.textDirection =
                if (context is Activity && context.window.decorView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    View.TEXT_DIRECTION_RTL
                } else {
                    View.TEXT_DIRECTION_LTR
                }
    }

    override fun apply(
        editor: ArticleRichEditText,
        value: V
    ): Boolean {
        // When more than 99 paragraphs are selected in text over 10000 characters, a toast is
        // shown and nothing changes.
        val selection = getSelectedParagraphs(editor)
        if (editor.selectParagraphsCount > 99 && editor.length() > 10000) {
            RichUiHelper.showToast(editor.context, R.string.apply_too_many_styles_toast_tips)
            return false
        }
        updateTextDirection(editor)
        applyStyle(editor, selection, value, true)
        return true
    }

    protected fun applyAllGroupSpans() {
        addGroupSpans(firstStyles, 1)
        addGroupSpans(secondStyles, 2)
        addGroupSpans(thirdStyles, 3)
    }

    /**
     * Unlike apply, this skips the size limit and passes directly = false.
     */
    fun applyToSelection(
        editor: ArticleRichEditText,
        selectedParagraphs: SelectionRange?,
        value: V
    ) {
        updateTextDirection(editor)
        applyStyle(editor, selectedParagraphs, value, false)
    }

    abstract fun applyStyle(
        editor: ArticleRichEditText,
        selectedParagraphs: SelectionRange?,
        value: V?,
        directly: Boolean
    )

    protected open fun getSelectedParagraphs(editor: ArticleRichEditText): SelectionRange? {
        return editor.paragraphsInSelection
    }


    /**
     * Queues each found LeadingSpan for removal on this paragraph, then returns whether any
     * matching span was found together with the spans.
     */
    protected fun collectSpans(
        strBuilder: SpannableStringBuilder, paragraph: Paragraph, mSpans2Process: ParagraphSpanProcessor
    ): Pair<Boolean, List<CopyableSpan>?> {
        val foundSpans = findSpans(strBuilder, paragraph, SpanConstants.SPAN_FLAGS)
        val inList = foundSpans?.isNotEmpty() ?: false
        mSpans2Process.addParagraphSpans(foundSpans, paragraph)
        return inList to foundSpans
    }

    /**
     * 把文本中已有的分组span登记为待移除
     * @param editable SpannableStringBuilder
     */
    protected fun collectParagraphSpans(editable: SpannableStringBuilder) {
        // applySpans handles group entries in queue order, so calling this before
        // applyAllGroupSpans removes the old spans before the rebuilt ones are set.
        editable.getSpans(0, editable.length, OrderedListSpan::class.java)?.forEach {
            spanProcessor.removeGroupSpan(it)
        }

        editable.getSpans(0, editable.length, BlockQuoteSpan::class.java)?.forEach {
            spanProcessor.removeGroupSpan(it)
        }

        editable.getSpans(0, editable.length, UnorderedListSpan::class.java)?.forEach {
            spanProcessor.removeGroupSpan(it)
        }
    }

    /**
     * paragraphs is left as it is.
     */
    protected fun reset() {
        spanProcessor.clear()
        firstStyles.clear()
        secondStyles.clear()
        thirdStyles.clear()
        selection = null
    }

    /**
     * findSpans calls this once, with the span class read from the subclass's type arguments.
     */
    override fun createProcessor(spanClazz: Class<out CopyableSpan>): SpanFactory {
        return ClassSpanProcessor(spanClazz)
    }

    companion object
}
