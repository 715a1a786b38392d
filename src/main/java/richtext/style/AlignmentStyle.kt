/*
 * Applies an alignment to the selected paragraphs of a RichEditText. For each overlapping
 * paragraph it queues the removal of its existing alignment spans and then the new span, and runs
 * the whole queue in one applySpans pass.
 */
package richtext.style

import android.text.Layout
import app.editor.span.SelectionRange
import app.richtext2.AlignmentTextSpan
import com.ixlalor.richtext.editor.view.RichEditText
import editor.state.ParagraphUndoData
import editor.state.SelectionStyleCommand
import editor.state.StyleCommand

/**
 * Paragraph alignment in the rich-text editor. Selected paragraphs get the value (null clears it);
 * the others keep theirs.
 */
class AlignmentStyle : ParagraphStyleBase<Layout.Alignment?, AlignmentTextSpan>() {

    override fun applyStyle(
        editor: RichEditText,
        selectedParagraphs: SelectionRange?,
        value: Layout.Alignment?,
        command: StyleCommand?,
        directly: Boolean
    ) {
        reset()
        val text = editor.text ?: return
        selection = SelectionRange(editor)
        paragraphs = editor.getParagraphList(directly)
        paragraphs?.forEach { paragraph ->
            if (!paragraph.overlaps(selectedParagraphs)) return@forEach
            text.getSpans(paragraph.start, paragraph.end, AlignmentTextSpan::class.java).forEach {
                spanProcessor.queueRemoval(it, paragraph)
                if (command is SelectionStyleCommand) {
                    // With a SelectionStyleCommand, each removed span's old alignment is stored
                    // under the next paragraphLimit key, one key per span, so the command holds
                    // what the paragraph had before.
                    command.alignRanges().put(paragraphLimit++, ParagraphUndoData(paragraph, alignmentToCode(it.value)))
                }
            }
            if (value != null) spanProcessor.queueSpan(AlignmentTextSpan(value), paragraph)
        }
        spanProcessor.applySpans(editor, text)
    }
}
