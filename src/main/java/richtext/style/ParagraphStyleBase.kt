/*
 * Drives paragraph-level styling. apply refuses very large selections, sets the text direction,
 * hands the selected paragraphs to the subclass's applyStyle, and then reports the selection to a
 * SelectionStyleCommand. Subclasses fill paragraphs and the three styleLevel arrays.
 * applyGroupStyles then turns each run of consecutive marked paragraphs into one group span queued
 * on spanProcessor, while collectGroupSpans queues removal of the group spans already in the text.
 * All of this is per-run state held in fields, so reset clears it before the instance is used
 * again.
 */
package richtext.style

import android.app.Activity
import android.text.Layout
import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import android.view.View
import app.editor.span.Paragraph
import app.editor.span.SelectionRange
import app.richtext2.BlockQuoteSpan
import app.richtext2.CopyableSpan
import app.richtext2.OrderedListSpan
import app.richtext2.UnorderedListSpan
import app.richtext3.RichUiHelper
import app.util.AppLogger
import com.ixlalor.richtext.editor.R
import com.ixlalor.richtext.editor.view.RichEditText
import editor.state.SelectionStyleCommand
import editor.state.StyleCommand
import richtext.processor.ClassSpanProcessor
import richtext.processor.SpanFactory

/**
 * Base for paragraph styles. Subclasses mark paragraphs in the styleLevel arrays and queue spans
 * on spanProcessor, which applies them.
 */
abstract class ParagraphStyleBase<V, C : CopyableSpan> : SpanStyleBase<V, C>() {

    /**
     * Keyed by 1-based paragraph position; a value above zero marks that paragraph, and the
     * array's level picks the group span: 1 ordered list, 2 block quote, 3 unordered list.
     */
    protected val styleLevel1 = SparseIntArray()
    protected val styleLevel2 = SparseIntArray()
    protected val styleLevel3 = SparseIntArray()

    /**
     * Read after applyStyle to report back to a SelectionStyleCommand; when it is null the command
     * gets the range 0 to 0.
     */
    protected var selection: SelectionRange? = null

    protected val spanProcessor = RichEditParagraphSpanProcessor()
    /**
     * The paragraph at index i pairs with key i + 1 in the styleLevel arrays.
     */
    protected var paragraphs: ArrayList<Paragraph>? = null
    /**
     * Not read in this class; reset zeroes them together with the rest of the per-run state.
     */
    protected var fromIndex: Int = 0
    protected var toIndex: Int = 0
    protected var spanCount = 0
    protected var paragraphLimit = 0
    protected var styleCount = 0

    override fun apply(editor: RichEditText, value: V, command: StyleCommand?): Boolean {
        val selected = getParagraphsInSelection(editor)

        // refuse styling too many paragraphs of a long text
        val selectParagraphsCount = editor.selectParagraphsCount
        // Both limits must be exceeded: 100 paragraphs in a 10001-character text are refused, but
        // 100 paragraphs in 10000 characters, or 99 paragraphs at any length, go through.
        if (selectParagraphsCount > 99 && editor.length() > 10000) {
            RichUiHelper.showToast(editor.context, R.string.apply_too_many_styles_toast_tips)
            return false
        }
        applyTextDirection(editor)
        // Passes directly as true; applyToSelection passes false and skips both the size check and
        // the command update.
        applyStyle(editor, selected, value, command, true)
        if (command is SelectionStyleCommand) {
            command.setSelection(SelectionRange(selection?.start ?: 0, selection?.end ?: 0))
        }
        return true
    }

    private fun applyTextDirection(text: RichEditText) {
        val context = text.getContext()
        // Only an Activity context whose decor view lays out right-to-left gives RTL; any other
        // context falls back to LTR.
        val rtl = context is Activity &&
            context.getWindow().getDecorView().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
        text.setTextDirection(
            if (rtl) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        )
    }

    protected open fun getParagraphsInSelection(editor: RichEditText): SelectionRange? {
        return editor.getParagraphsInSelection()
    }

    protected abstract fun applyStyle(
        editor: RichEditText,
        selectedParagraphs: SelectionRange?,
        value: V?,
        command: StyleCommand?,
        directly: Boolean
    )

    protected fun applyGroupStyles() {
        addGroupSpans(styleLevel1, 1)
        addGroupSpans(styleLevel2, 2)
        addGroupSpans(styleLevel3, 3)
    }


    /**
     * Example with four paragraphs and keys 2 and 3 marked: at i = 1 a run opens at paragraph 1's
     * start; at i = 3 the paragraph is unmarked and last, so end becomes paragraph 3's start minus
     * 1, and one span covers paragraphs 1 and 2.
     */
    private fun addGroupSpans(styles: SparseIntArray, type: Int) {
        AppLogger.debugWithTag("ParagraphStyle", "addGroupSpan styles= $styles, type is $type")
        val paragraphCount = paragraphs?.size ?: 0
        if (styles.size() <= 0 || paragraphCount <= 0) {
            return
        }
        var start = -1
        var end = -1
        var savespan: Boolean
        var i = 0
        var p: Int = 1
        while (i < paragraphCount) {
            // SparseIntArray returns 0 for a missing key, so unmarked paragraphs need no entry.
            savespan = styles.get(p++) > 0
            if (start == -1 && savespan) {
                start = paragraphs!![i].start
            }

            if (i == paragraphCount - 1) {//last paragraph
                if (savespan) {
                    if (start == -1) {
                        start = paragraphs!![i].start
                    }
                    // A run still open at the last paragraph ends at that paragraph's end.
                    end = paragraphs!![i].end
                } else {
                    if (start >= 0) {
                        end = paragraphs!![i].start - 1
                    }
                }
            } else {
                if (start >= 0 && !savespan) {
                    end = paragraphs!![i].start - 1
                }
            }

            // Only a closed run is emitted; start and end are then cleared so the next marked
            // paragraph opens a new run.
            if (start >= 0 && end >= start) {
                AppLogger.debugWithTag("ParagraphStyle", "add group span [$start, $end]")

                when (type) {
                    1 -> spanProcessor.queueGroupSpan(OrderedListSpan(), SelectionRange(start, end))
                    2 -> spanProcessor.queueGroupSpan(BlockQuoteSpan(), SelectionRange(start, end))
                    3 -> spanProcessor.queueGroupSpan(UnorderedListSpan(), SelectionRange(start, end))
                }
                start = -1
                end = -1
            }
            i++
        }
    }

    fun applyToSelection(editor: RichEditText, selectedParagraphs: SelectionRange?, value: V?, command: StyleCommand?) {
        applyTextDirection(editor)
        applyStyle(editor, selectedParagraphs, value, command, false)
    }

    override fun createSpanProcessor(spanClazz: Class<out CopyableSpan>): SpanFactory {
        return ClassSpanProcessor(spanClazz)
    }

    /**
     * Queues removal of every group span of all three types across the whole text, whatever this
     * style's own type is. applySpans runs group entries in queue order, so removals queued first
     * take effect before new group spans are set.
     */
    protected fun collectGroupSpans(strBuilder: SpannableStringBuilder) {
        val orderedStyles = strBuilder.getSpans(0, strBuilder.length, OrderedListSpan::class.java)
        orderedStyles?.forEach { style ->
            spanProcessor.queueGroupRemoval(style)
        }

        val quoteStyles = strBuilder.getSpans(0, strBuilder.length, BlockQuoteSpan::class.java)
        quoteStyles?.forEach { style ->
            spanProcessor.queueGroupRemoval(style)
        }

        val unorderedStyles = strBuilder.getSpans(0, strBuilder.length, UnorderedListSpan::class.java)
        unorderedStyles?.forEach { style ->
            spanProcessor.queueGroupRemoval(style)
        }
    }

    protected fun reset() {
        spanProcessor.clear()
        styleLevel1.clear()
        styleLevel2.clear()
        styleLevel3.clear()
        fromIndex = 0
        toIndex = 0
        spanCount = 0
        paragraphLimit = 0
        styleCount = 0
        selection = null
    }

    /**
     * ALIGN_NORMAL and any other value map to 0.
     */
    protected fun alignmentToCode(align: Layout.Alignment): Int {
        var code = 0
        when (align) {
            Layout.Alignment.ALIGN_CENTER -> code = 1
            Layout.Alignment.ALIGN_OPPOSITE -> code = 2
            else -> {}
        }
        return code
    }
}
