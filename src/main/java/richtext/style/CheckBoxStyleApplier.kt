package richtext.style

import android.text.Editable
import android.text.SpannableStringBuilder
import android.util.SparseBooleanArray
import app.editor.span.Paragraph
import app.editor.span.SelectionRange
import app.editor.span.SpanStateRestorer
import app.editor.span.SpanMarkerHelper
import app.richtext2.CopyableSpan
import app.richtext2.OrderedNumberSpan
import checkbox.CheckBoxChangeListener
import checkbox.CheckBoxSpan
import com.ixlalor.richtext.editor.view.ArticleRichEditText

class CheckBoxStyleApplier : ParagraphStyle<Boolean, CheckBoxSpan>() {

    companion object {
        /**
         * The checkbox marker. removeCheckMarker compares against the same character written as a
         * literal.
         */
        private const val ZWNJ = "\u200c"
    }

    /**
     * Set on every CheckBoxSpan this class creates, including those rebuilt by refreshCheckBoxes.
     */
    var checkBoxListener: CheckBoxChangeListener? = null
    /**
     * One-shot value: every branch of insertCheckMarker that reads it resets it to false, so at
     * most one new checkbox per call starts out checked.
     */
    var initialChecked: Boolean = false
    override fun applyStyle(
        editor: ArticleRichEditText,
        selectedParagraphs: SelectionRange?,
        value: Boolean?,
        directly: Boolean
    ) {
        beginEdit(editor, directly, selectedParagraphs)
        applyStyle(editor, value, selectedParagraphs)
    }

    /**
     * Both counters are set back to 0 at every beginEdit.
     */
    private var lastCheckedLine = 0
    private var lastUncheckedLine = 0
    private fun applyStyle(editor: ArticleRichEditText, value: Boolean?, selectedParagraphs: SelectionRange?) {
        val text = editor.text
        val strBuilder = SpannableStringBuilder(text)

        // Unlike the bullet style, this flag stays true once any converted paragraph has had its
        // number spans removed.
        val hasRemoveNumberSpan = applyToSelection(strBuilder, selectedParagraphs, value, text, editor, false)
        collectParagraphSpans(strBuilder)
        applyAllGroupSpans()

        spanProcessor.setPendingEnd(selection)
        text?.let { spanProcessor.applySpans(editor, it) }
        if (hasRemoveNumberSpan) {
            SpanStateRestorer.restoreSpans(editor, SparseBooleanArray()) { _, _, _ -> }
        }
    }

    private fun beginEdit(
        editor: ArticleRichEditText,
        directly: Boolean,
        selectedParagraphs: SelectionRange?
    ) {
        reset()
        lastCheckedLine = 0
        lastUncheckedLine = 0

        paragraphs = editor.getParagraphs(directly)
        spanProcessor.setPendingStart(selectedParagraphs)
        selection = SelectionRange(editor)
    }

    /**
     * Clears the processor and, for each CheckBoxSpan overlapping [start, end), queues removal of
     * that span and a new span with mode as its checked state, both over a paragraph spanning the
     * whole range. Everything is written in the single applySpans call at the end.
     */
    fun refreshCheckBoxes(editor: ArticleRichEditText, start: Int, end: Int, mode: Boolean) {
        // If the editor has no text, nothing is changed.
        val text = editor.text ?: return
        spanProcessor.clear()
        val spans = text.getSpans(start, end, CheckBoxSpan::class.java)
        for (span in spans) {
            val paragraph = Paragraph(start, end, false, true)
            spanProcessor.removeParagraphSpan(span, paragraph)
            addCheckBoxSpan(editor, mode, paragraph)
        }
        spanProcessor.applySpans(editor, text)
    }


    /**
     * Walks the paragraphs with a 1-based lineNr, shifting each one by the markers inserted or
     * deleted in earlier paragraphs before editing its own marker. The result is true if any
     * paragraph that became a checkbox line had number spans.
     */
    private fun applyToSelection(
        strBuilder: SpannableStringBuilder,
        selectedParagraphs: SelectionRange?,
        value: Boolean?,
        text: Editable?,
        editor: ArticleRichEditText,
        hasRemoveNumberSpan1: Boolean
    ): Boolean {
        var hasRemoveNumberSpan = hasRemoveNumberSpan1
        var addCharCount = 0
        var deleteCharCount = 0
        var lineNr = 1

        paragraphs?.forEach { paragraph ->
            val existingSpanPair = collectSpans(strBuilder, paragraph, spanProcessor)
            //  region 适配numberStyleSpans")
            var (hasNumberSpan, numberStyleSpans) = SpanMarkerHelper.getNumberSpans(strBuilder, paragraph)
            //  endregion 适配numberStyleSpans")
            //  region 适配bulletStyleSpans")
            var (hasBulletSpan, bullspans) = SpanMarkerHelper.getBulletSpans(strBuilder, paragraph)
            //  endregion 适配bulletStyleSpans")
            //  region 适配higlightSpans
            var (hasHighLightSpan, highLightSpans) = SpanMarkerHelper.getAlignSpans(strBuilder, paragraph)
            //  endregion 适配higlightSpans

            val selected = paragraph.overlaps(selectedParagraphs)

            //  region fix-up, shrink back
            paragraph.expand(-addCharCount, addCharCount)
            // The pair shifts the paragraph right by the inserted count and left by the deleted
            // count. For example, two earlier deletions turn [10,20) into [8,18).
            paragraph.expand(deleteCharCount, -deleteCharCount)
            //  endregion fix-up, shrink back

            val hasCheckBoxSpan = resolveSpanState(selected, value, existingSpanPair.first)

            if (hasCheckBoxSpan) {
                // The result is a pair of the updated insert count and the checked state chosen
                // for the new span.
                val markerResult = insertCheckMarker(paragraph, text, addCharCount, existingSpanPair)
                addCharCount = markerResult.first
                // The value 1 marks the line as a checkbox line in secondStyles, whether or not
                // the box is checked.
                markLineChecked(lineNr)
                addCheckBoxSpan(editor, markerResult.second, paragraph)

                //  移除该段落的有序列表span
                hasRemoveNumberSpan = applyNumberSpans(Pair(hasNumberSpan, numberStyleSpans), hasRemoveNumberSpan, paragraph)
                // Bullet and align spans found before the marker edit are passed back to the
                // processor with the new checkbox span.
                SpanMarkerHelper.applyBulletSpans(Pair(hasBulletSpan, bullspans), paragraph, spanProcessor)
                //  region 重新适配高亮
                SpanMarkerHelper.applyAlignSpans(Pair(hasHighLightSpan, highLightSpans), paragraph, spanProcessor)
                //  endregion 重新适配高亮

            } else {
                // Removes a checkbox marker if present, then records the line's number and bullet
                // state in firstStyles and thirdStyles.
                deleteCharCount =
                    removeCheckMarker(paragraph, text, deleteCharCount)
                SpanMarkerHelper.putNumberMarker(hasNumberSpan, lineNr, firstStyles)

                SpanMarkerHelper.putBulletMarker(hasBulletSpan, lineNr, thirdStyles)
            }
            lineNr += 1
        }
        return hasRemoveNumberSpan
    }

    private fun removeCheckMarker(
        paragraph: Paragraph,
        text: Editable?,
        deleteCharCount: Int
    ): Int {
        var deleteCharCount1 = deleteCharCount
        // Only a checkbox marker is deleted. The selection is adjusted as for the other list
        // markers: a marker before the start shifts both ends, and a marker at the start or
        // inside only shrinks the end.
        if (!paragraph.isCollapsed && text!![paragraph.start] == '\u200c') {
            // Needs the selection captured by beginEdit, because the !! fails on null.
            if (paragraph.start < selection!!.start) {
                selection!!.expand(1, -1)
            } else if (paragraph.start >= selection!!.start && paragraph.start < selection!!.end) {
                selection!!.expand(0, -1)
            }
            // After the delete, the paragraph end is pulled in by one, and the returned count
            // shifts the later paragraphs left.
            text.delete(paragraph.start, paragraph.start + 1)
            paragraph.expand(0, -1)
            deleteCharCount1 += 1
        }
        return deleteCharCount1
    }

    private fun markLineChecked(lineNr: Int) {
        secondStyles.put(lineNr, 1)
    }

    /**
     * Builds the span from the editor's checkbox drawable and the given checked state, attaches
     * checkBoxListener when it is set, and queues the span for the paragraph.
     */
    private fun addCheckBoxSpan(editor: ArticleRichEditText, checked: Boolean, paragraph: Paragraph) {
        val span = CheckBoxSpan(editor.checkBoxDrawable, checked)
        checkBoxListener?.let(span::setListener)
        spanProcessor.addParagraphSpan(span, paragraph)
    }

    private fun insertCheckMarker(
        paragraph: Paragraph,
        text: Editable?,
        addCharCount: Int,
        existingSpanPair: Pair<Boolean, List<CopyableSpan>?>
    ): Pair<Int, Boolean> {
        val checked: Boolean
        // A collapsed paragraph is read as a space, which matches no marker and so takes the
        // insert branch.
        val nextCharAfterParagraph = if (paragraph.isCollapsed) ' ' else text!![paragraph.start]
        var addCharCount1 = addCharCount
        if (!paragraph.isCollapsed && SpanMarkerHelper.isZwnjChar(nextCharAfterParagraph)
        ) {
            // 为Spans提取checked状态
            checked = if (existingSpanPair.first && existingSpanPair.second!![0] is CheckBoxSpan) {
                // 首个span是checkBoxSpan时，沿用它的选中状态
                (existingSpanPair.second!![0] as CheckBoxSpan).isChecked
            } else {
                // 否则使用定义的初始值
                initialChecked.also {
                    initialChecked = false
                }
            }

        } else if (SpanMarkerHelper.isZwjChar(nextCharAfterParagraph) ||
            SpanMarkerHelper.isZwsChar(nextCharAfterParagraph) ||
            SpanMarkerHelper.isLrmChar(nextCharAfterParagraph)
        ) {
            // The replacement keeps the text length, so the insert count stays the same.
            SpanMarkerHelper.replaceMarker(text, paragraph, ZWNJ)

            // 看initialChecked是否被设置为true
            checked = initialChecked.also {
                initialChecked = false
            }

        } else {
            SpanMarkerHelper.insertMarker(selection, paragraph, text, ZWNJ)
            addCharCount1 += 1
            checked = initialChecked.also {
                initialChecked = false
            }
        }
        return Pair(addCharCount1, checked)
    }

    /**
     * Queues removal of every number span found on the paragraph. The returned flag becomes true
     * when any were present and is otherwise passed through unchanged.
     */
    private fun applyNumberSpans(
        numberPair: Pair<Boolean, Array<OrderedNumberSpan>?>,
        hasRemoveNumberSpan: Boolean,
        paragraph: Paragraph
    ): Boolean {
        var hasRemoveNumberSpan1 = hasRemoveNumberSpan
        if (numberPair.first) {
            val spans = numberPair.second
            spans?.forEach { span ->
                spanProcessor.removeParagraphSpan(span, paragraph)
            }
            hasRemoveNumberSpan1 = true
        }
        return hasRemoveNumberSpan1
    }

    /**
     * A selected paragraph follows value, treating null as false, and any other paragraph keeps
     * its existing checkbox state.
     */
    private fun resolveSpanState(selected: Boolean, value: Boolean?, hasExistingSpan: Boolean) =
        if (selected) {
            value ?: false
        } else {
            hasExistingSpan
        }

}
