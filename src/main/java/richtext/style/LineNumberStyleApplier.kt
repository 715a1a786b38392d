package richtext.style

import android.text.Editable
import android.text.SpannableStringBuilder
import app.editor.span.Paragraph
import app.editor.span.SelectionRange
import app.editor.span.SpanMarkerHelper
import app.richtext2.OrderedNumberSpan
import app.richtext3.RichUiHelper
import com.ixlalor.richtext.editor.view.ArticleRichEditText

class LineNumberStyleApplier() : ParagraphStyle<Boolean, OrderedNumberSpan>() {

    companion object {
        /**
         * The number-list marker. removeLineMarker compares against the same character written as
         * a literal.
         */
        private const val ZWSP = "\u200b"
    }

    override fun applyStyle(
        editor: ArticleRichEditText,
        selectedParagraphs: SelectionRange?,
        value: Boolean?,
        directly: Boolean
    ) {
        // beginEdit must run first so the paragraphs, selection and style tables are fresh.
        beginEdit(editor, directly, selectedParagraphs)
        applyToSelection(editor, selectedParagraphs, value)
    }

    private fun applyToSelection(
        editor: ArticleRichEditText,
        selectedParagraphs: SelectionRange?,
        value: Boolean?
    ) {
        val text = editor.text
        // The copy is taken before any marker edit, so span lookups read the text as it was.
        val strBuilder = SpannableStringBuilder(text)
        applyLineNumberSpans(strBuilder, selectedParagraphs, value, text)
        collectParagraphSpans(strBuilder)
        applyAllGroupSpans()
        // The selection has already been shifted by the marker edits at this point.
        spanProcessor.setPendingEnd(selection)
        text?.let { spanProcessor.applySpans(editor, it) }
    }

    /**
     * Walks the paragraphs with a 1-based lineNr, shifting each one by the markers inserted or
     * deleted in earlier paragraphs, then either numbers the paragraph or strips its marker.
     */
    private fun applyLineNumberSpans(
        strBuilder: SpannableStringBuilder,
        selectedParagraphs: SelectionRange?,
        value: Boolean?,
        text: Editable?
    ) {
        var addCharCount = 0
        var lineNr = 1
        var deleteCharCount = 0
        paragraphs?.forEach { paragraph ->
            var (hasNumberSpan, numberStyleSpans) = collectSpans(strBuilder, paragraph, spanProcessor)
            //  region 适配checkBoxSpans
            var (hasCheckBoxSpan, checkSpans) = SpanMarkerHelper.getCheckBoxSpans(strBuilder, paragraph)
            //  endregion 适配checkBoxSpans
            //  region 适配bulletSpans
            var (hasBulletSpan, bulletSpans) = SpanMarkerHelper.getBulletSpans(strBuilder, paragraph)
            //  endregion 适配bulletSpans
            //  region 适配higlightSpans
            var (hasHighLightSpan, highLightSpans) = SpanMarkerHelper.getAlignSpans(strBuilder, paragraph)
            //  endregion 适配higlightSpans
            val selected = paragraph.overlaps(selectedParagraphs)

            //  fix-up, shrink back
            paragraph.expand(-addCharCount, addCharCount)
            // The pair shifts the paragraph right by the inserted count and left by the deleted
            // count. For example, one insertion earlier turns [10,20) into [11,21).
            paragraph.expand(deleteCharCount, -deleteCharCount)

            // A selected paragraph follows value, treating null as off, and any other paragraph
            // keeps its numbering.
            hasNumberSpan = resolveSpanState(selected, value, hasNumberSpan)

            if (hasNumberSpan) {
                addCharCount = insertLineMarker(paragraph, text, addCharCount)
                // The number must be stored before the next paragraph is processed, because
                // computeLineNumber reads the entry for the previous line.
                val lineNumber = assignLineNumber(lineNr)
                addLineNumberSpan(lineNumber, paragraph)

                //  region 添加对bulletSpans的处理
                SpanMarkerHelper.applyBulletSpans(Pair(hasBulletSpan, bulletSpans), paragraph, spanProcessor)
                //  endregion 添加对bulletSpans的处理
                //  region 添加对checkBoxSpan保留的处理
                SpanMarkerHelper.applyCheckBoxSpans(Pair(hasCheckBoxSpan, checkSpans), paragraph, spanProcessor)
                //  endregion 添加对checkBoxSpan保留的处理
                //  region 恢复高亮
                SpanMarkerHelper.applyAlignSpans(Pair(hasHighLightSpan, highLightSpans), paragraph, spanProcessor)
                //  endregion 恢复高亮
            } else {
                // Removes a number marker if present, then records the line's checkbox and bullet
                // state in secondStyles and thirdStyles.
                deleteCharCount =
                    removeLineMarker(paragraph, text, deleteCharCount)
                SpanMarkerHelper.putCheckBoxMarker(hasCheckBoxSpan, lineNr, secondStyles)

                SpanMarkerHelper.putBulletMarker(hasBulletSpan, lineNr, thirdStyles)
            }
            lineNr += 1
        }
    }

    // the number follows the one stored for the previous line, or restarts at 1
    private fun computeLineNumber(lineNr: Int): Int {
        var lineNumber = 1
        for (line in 1 until lineNr) {
            lineNumber = firstStyles.get(line).let { if (it == 0) 1 else it + 1 }
        }
        return lineNumber
    }

    private fun beginEdit(
        editor: ArticleRichEditText,
        directly: Boolean,
        selectedParagraphs: SelectionRange?
    ) {
        reset()

        paragraphs = editor.getParagraphs(directly)
        selection = SelectionRange(editor)
        spanProcessor.setPendingStart(selectedParagraphs)
    }

    private fun assignLineNumber(lineNr: Int): Int {
        val lineNumber = computeLineNumber(lineNr)
        // Stores the number so that the next line can continue from it.
        firstStyles.put(lineNr, lineNumber)

        return lineNumber
    }

    private fun addLineNumberSpan(lineNumber: Int, paragraph: Paragraph) {
        val span = createLineNumberSpan(lineNumber, paragraph)
        spanProcessor.addParagraphSpan(span, paragraph)
    }

    /**
     * The span carries the number, the leading margin from RichUiHelper, and the paragraph's
     * isCollapsed, first and last values.
     */
    private fun createLineNumberSpan(
        lineNumber: Int,
        paragraph: Paragraph
    ) = OrderedNumberSpan(lineNumber, RichUiHelper.getNumberLeadingMargin(), paragraph.isCollapsed, paragraph.first, paragraph.last)

    private fun insertLineMarker(paragraph: Paragraph, text: Editable?, addCharCount: Int): Int {
        var addCharCount1 = addCharCount
        val nextCharAfterParagraph = if (paragraph.isCollapsed) ' ' else text!![paragraph.start]
        if (paragraph.isCollapsed || !SpanMarkerHelper.isZwsChar(nextCharAfterParagraph)) {
            if (SpanMarkerHelper.isZwjChar(nextCharAfterParagraph) ||
                SpanMarkerHelper.isZwnjChar(nextCharAfterParagraph) ||
                SpanMarkerHelper.isLrmChar(nextCharAfterParagraph)
            ) {
                // 当前段落首个字符是其他标记字符时，替换为有序列表标记
                SpanMarkerHelper.replaceMarker(text, paragraph, ZWSP)
            } else {
                SpanMarkerHelper.insertMarker(selection, paragraph, text, ZWSP)
                addCharCount1 += 1
            }
        }
        return addCharCount1
    }


    private fun removeLineMarker(
        paragraph: Paragraph,
        text: Editable?,
        deleteCharCount: Int
    ): Int {
        var deleteCharCount1 = deleteCharCount
        // Only the number marker is deleted. A marker before the selection start shifts both
        // ends left, and a marker at its start or inside the selection only shrinks the end.
        if (!paragraph.isCollapsed && text!![paragraph.start] == '\u200b') {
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

    /**
     * A selected paragraph follows value, treating null as false, and any other paragraph keeps
     * its existing number span.
     */
    private fun resolveSpanState(selected: Boolean, value: Boolean?, hasExistingSpan: Boolean) =
        if (selected) {
            value ?: false
        } else {
            hasExistingSpan
        }

}
