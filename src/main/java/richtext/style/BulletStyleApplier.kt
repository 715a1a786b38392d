package richtext.style

import android.text.Editable
import android.text.SpannableStringBuilder
import android.util.SparseBooleanArray
import app.editor.span.Paragraph
import app.editor.span.SelectionRange
import app.editor.span.SpanStateRestorer
import app.editor.span.SpanMarkerHelper
import app.richtext2.BulletSpan
import app.richtext3.RichUiHelper
import app.util.AppLogger
import com.ixlalor.richtext.editor.view.ArticleRichEditText

class BulletStyleApplier :
    ParagraphStyle<Boolean, BulletSpan>() {

    companion object {
        private const val TAG = "ArticleBulletStyle"
        /**
         * The marker sits at the start of every bulleted paragraph. removeZeroWidthJoiner compares
         * against the same character written as a literal, so the two must be changed together.
         */
        private const val BULLET = "\u200d"
    }

    override fun applyStyle(
        editor: ArticleRichEditText,
        selectedParagraphs: SelectionRange?,
        value: Boolean?,
        directly: Boolean
    ) {
        // beginEdit must run first, because it resets the inherited state and captures the
        // paragraphs and selection that applyToSelection and its helpers read and shift.
        beginEdit(editor, directly, selectedParagraphs)
        applyStyle(editor, value, selectedParagraphs)
    }

    private fun applyStyle(editor: ArticleRichEditText, value: Boolean?, selectedParagraphs: SelectionRange?) {
        val text = editor.text
        // The copy is taken before any marker edit, so span lookups read the text as it was while
        // insertions and deletions go to the live Editable.
        val strBuilder = SpannableStringBuilder(text)

        val hasRemoveNumberSpan = applyToSelection(strBuilder, selectedParagraphs, value, text, editor, false)
        collectParagraphSpans(strBuilder)
        applyAllGroupSpans()
        // By this point the selection has already been shifted by every marker inserted or
        // deleted, so the pending end matches the edited text.
        spanProcessor.setPendingEnd(selection)
        text?.let { spanProcessor.applySpans(editor, it) }
        if (hasRemoveNumberSpan) {
            // Runs only when the flag from applyToSelection is set, passing an empty
            // SparseBooleanArray and a callback that does nothing.
            SpanStateRestorer.restoreSpans(editor, SparseBooleanArray()) { _, _, _ -> }
        }
    }

    private fun beginEdit(
        editor: ArticleRichEditText,
        directly: Boolean,
        selectedParagraphs: SelectionRange?
    ) {
        reset()
        // The directly flag is passed on to the editor's paragraph lookup without being examined
        // here.
        paragraphs = editor.getParagraphs(directly)
        selection = SelectionRange(editor)
        spanProcessor.setPendingStart(selectedParagraphs)
    }

    /**
     * Walks the paragraphs in order with a 1-based lineNr. addCharCount and deleteCharCount total
     * the markers already inserted or deleted in earlier paragraphs, and every paragraph is
     * shifted by those totals before its own marker is touched. The returned flag is the
     * number-span state of the last paragraph that received a bullet.
     */
    private fun applyToSelection(
        strBuilder: SpannableStringBuilder,
        selectedParagraphs: SelectionRange?,
        value: Boolean?,
        text: Editable?,
        editor: ArticleRichEditText,
        hasRemoveNumberSpan: Boolean
    ): Boolean {
        var hasRemoveNumberSpan1 = hasRemoveNumberSpan
        var addCharCount = 0
        var deleteCharCount = 0
        var lineNr = 1
        paragraphs?.forEach { paragraph ->
            AppLogger.debugWithTag(TAG, "applyToSelection start paragraph is $paragraph")
            var (hasExistingSpan, existingSpan) = collectSpans(strBuilder, paragraph, spanProcessor)

            val (hasNumberSpan, list) = SpanMarkerHelper.getNumberSpans(strBuilder, paragraph)

            //  region 添加对checkbox的处理
            val (hasCheckBoxSpan, checkboxList) = SpanMarkerHelper.getCheckBoxSpans(strBuilder, paragraph)
            //  endregion 添加对checkbox的处理
            //  region 适配高亮
            val (hasAlignSpan, alignList) = SpanMarkerHelper.getAlignSpans(strBuilder, paragraph)
            //  endregion 适配高亮

            val selected = paragraph.overlaps(selectedParagraphs)

            // expand(a, b) moves the start left by a and the end right by b, so this pair shifts
            // the paragraph right by the inserted count and left by the deleted count. For
            // example, after one insertion earlier, [10,20) becomes [11,21).
            paragraph.expand(-addCharCount, addCharCount) // fix-up, shrink back
            paragraph.expand(deleteCharCount, -deleteCharCount)
            // A selected paragraph takes the requested value, with null meaning off. An unselected
            // paragraph keeps the state of its existing span.
            hasExistingSpan = resolveSpanState(selected, value, hasExistingSpan)

            if (hasExistingSpan) {
                addCharCount = insertZeroWidthJoiner(paragraph, selection, text, addCharCount)
                // Records lineNr as a bullet line in thirdStyles for the group-span pass.
                SpanMarkerHelper.putBulletMarker(true, lineNr, thirdStyles)
                applyStyleSpan(editor, paragraph, spanProcessor)
                // This is overwritten for each bulleted paragraph rather than accumulated.
                hasRemoveNumberSpan1 = hasNumberSpan

                // region 适配checkbox和高亮
                SpanMarkerHelper.applyNumberSpans(Pair(hasNumberSpan, list), paragraph, spanProcessor)
                // The number, checkbox and align spans found before the marker edit are passed
                // back to the processor alongside the new bullet span.
                SpanMarkerHelper.applyCheckBoxSpans(Pair(hasCheckBoxSpan, checkboxList), paragraph, spanProcessor)
                SpanMarkerHelper.applyAlignSpans(Pair(hasAlignSpan, alignList), paragraph, spanProcessor)
                // endregion 适配checkbox和高亮
            } else {
                // Removes a bullet marker if present, then records the paragraph's number and
                // checkbox state by line in firstStyles and secondStyles.
                deleteCharCount = removeZeroWidthJoiner(paragraph, selection, text, deleteCharCount)

                SpanMarkerHelper.putNumberMarker(hasNumberSpan, lineNr, firstStyles)
                // region 适配checkbox
                SpanMarkerHelper.putCheckBoxMarker(hasCheckBoxSpan, lineNr, secondStyles)
                // endregion 适配checkbox
            }
            lineNr += 1
        }
        return hasRemoveNumberSpan1
    }

    private fun applyStyleSpan(editor: ArticleRichEditText, paragraph: Paragraph, spanProcessor: ParagraphSpanProcessor) {
        // The span's gap and radius come from RichUiHelper, and its color is the editor's default
        // text color.
        val span = createBulletStyle(editor)
        spanProcessor.addParagraphSpan(span, paragraph)
    }

    private fun createBulletStyle(editor: ArticleRichEditText): BulletSpan {
        return BulletSpan(
            RichUiHelper.getBulletGapWidth(),
            editor.textColors.defaultColor,
            RichUiHelper.getBulletRadius()
        )
    }

    private fun insertZeroWidthJoiner(
        paragraph: Paragraph,
        selection: SelectionRange?,
        text: Editable?,
        addCharCount: Int
    ): Int {
        var addCharCount1 = addCharCount
        // A collapsed paragraph has no first character, so it is read as a space; that matches no
        // marker and leads to an insertion.
        val nextCharAfterParagraph = if (paragraph.isCollapsed) ' ' else text!![paragraph.start]
        if (!paragraph.isCollapsed && SpanMarkerHelper.isZwjChar(nextCharAfterParagraph)
        ) {
            // the paragraph already starts with the bullet marker, nothing to do
        } else if (SpanMarkerHelper.isZwsChar(nextCharAfterParagraph) ||
            SpanMarkerHelper.isZwnjChar(nextCharAfterParagraph) ||
            SpanMarkerHelper.isLrmChar(nextCharAfterParagraph)
        ) {
            // 段落首字符是其他列表标记时，替换为无序列表标记
            SpanMarkerHelper.replaceMarker(text, paragraph, BULLET)
        } else {
            // insertMarker receives the selection so it can shift it around the new character.
            // Only this branch changes the text length, so only it bumps the count.
            SpanMarkerHelper.insertMarker(selection, paragraph, text, BULLET)
            addCharCount1 += 1
        }
        return addCharCount1
    }

    private fun removeZeroWidthJoiner(
        paragraph: Paragraph,
        selection: SelectionRange?,
        text: Editable?,
        deleteCharCount: Int
    ): Int {
        var deleteCharCount1 = deleteCharCount
        // A marker before the selection start moves both selection ends left by one. A
        // marker at the start of or inside the selection only pulls the end in. With selection [5,9), a marker at 3
        // gives [4,8) and a marker at 6 gives [5,8).
        if (!paragraph.isCollapsed && text!![paragraph.start] == '\u200d') {
            // Needs the selection captured by beginEdit, because the !! fails on null.
            if (paragraph.start < selection!!.start) {
                selection.expand(1, -1)
            } else if (paragraph.start >= selection.start && paragraph.start < selection.end) {
                selection.expand(0, -1)
            }
            // The selection is adjusted before the delete, and the paragraph end is then pulled in
            // by the removed character.
            text.delete(paragraph.start, paragraph.start + 1)
            paragraph.expand(0, -1)
            deleteCharCount1 += 1
        }
        return deleteCharCount1
    }

    /**
     * Shared rule: a selected paragraph follows value, treating null as false, and any other
     * paragraph keeps its existing span state.
     */
    private fun resolveSpanState(selected: Boolean, value: Boolean?, hasExistingSpan: Boolean) =
        if (selected) {
            value ?: false
        } else {
            hasExistingSpan
        }
}
