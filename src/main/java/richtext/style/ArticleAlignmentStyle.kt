/*
 * Does for an ArticleRichEditText what AlignmentStyle does for the rich editor, but through
 * removeParagraphSpan and addParagraphSpan. It records no undo data and stores no selection.
 */
package richtext.style

import android.text.Layout
import app.editor.span.SelectionRange
import app.richtext2.AlignmentTextSpan
import com.ixlalor.richtext.editor.view.ArticleRichEditText

/**
 * Paragraph alignment in the article editor. Selected paragraphs get the value (null clears it);
 * the others keep theirs.
 */
class ArticleAlignmentStyle : ParagraphStyle<Layout.Alignment?, AlignmentTextSpan>() {

    override fun applyStyle(
        editor: ArticleRichEditText,
        selectedParagraphs: SelectionRange?,
        value: Layout.Alignment?,
        directly: Boolean
    ) {
        reset()
        val text = editor.text ?: return
        paragraphs = editor.getParagraphs(directly)
        // Paragraphs outside selectedParagraphs are skipped and keep their spans. A null value
        // only queues removals.
        paragraphs?.forEach { paragraph ->
            if (!paragraph.overlaps(selectedParagraphs)) return@forEach
            text.getSpans(paragraph.start, paragraph.end, AlignmentTextSpan::class.java).forEach {
                spanProcessor.removeParagraphSpan(it, paragraph)
            }
            if (value != null) spanProcessor.addParagraphSpan(AlignmentTextSpan(value), paragraph)
        }
        spanProcessor.applySpans(editor, text)
    }
}
