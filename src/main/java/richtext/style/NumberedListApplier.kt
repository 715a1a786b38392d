/*
 * Applies or removes the numbered-list paragraph style on the editor's paragraphs. It uses the
 * same flow as the checkbox applier: selected paragraphs take the requested value, and the others
 * keep their current state. A numbered paragraph gets a leading U+200B marker and an
 * OrderedNumberSpan, whose number continues from the previous paragraph's entry in styleLevel1. It
 * also loses its checkbox, bullet and alignment spans. A paragraph turned off loses its marker.
 * With a SelectionStyleCommand, the earlier state is recorded for undo, and the queued span
 * changes and selection are applied in one pass at the end.
 */
package richtext.style

import android.text.SpannableStringBuilder
import richtext.processor.SpanConstants
import app.editor.span.SelectionRange
import app.richtext2.AlignmentTextSpan
import app.richtext2.BulletSpan
import app.richtext2.OrderedNumberSpan
import app.richtext3.RichUiHelper
import checkbox.CheckBoxSpan
import com.ixlalor.richtext.editor.view.RichEditText
import editor.state.ParagraphUndoData
import editor.state.SelectionStyleCommand
import editor.state.StyleCommand

/**
 * Converts ensured paragraphs to a numbered paragraph.
 */
class NumberedListApplier : ParagraphStyleBase<Boolean, OrderedNumberSpan>() {
    companion object

    /**
     * Key for plainRanges, reset on each call so the keys start at 0.
     */
    private var zeroWidthCount = 0
    override fun applyStyle(editor: RichEditText, selectedParagraphs: SelectionRange?, value: Boolean?, command: StyleCommand?, directly: Boolean) {
        reset() // Reset all the intermediate states.
        zeroWidthCount = 0
        paragraphs = editor.getParagraphList(directly)
        val text = editor.text
        val paragraphCount = if (paragraphs != null) paragraphs!!.size else 0
        // A snapshot taken before any marker edits. It is read with the unadjusted paragraph
        // offsets, which match it.
        val editable = SpannableStringBuilder(text)
        spanProcessor.setCurrentSelection(selectedParagraphs)
        selection = SelectionRange(editor) // Calibrate present selection

        // Initialize command if it's a SelectionStyleCommand
        val isSelectionCommand = command is SelectionStyleCommand
        if (isSelectionCommand) {
            if (selectedParagraphs != null) {
                (command as SelectionStyleCommand).setSelection(SelectionRange(selectedParagraphs.start, selectedParagraphs.end))
            }
            (command as SelectionStyleCommand).setChecked(value != null && value == true)
            (command as SelectionStyleCommand).setMode(1)
        }
        
        if (paragraphs != null) {
            var selectFrom = 0
            var selectTo = 0
            var i = 1
            for (next in paragraphs!!) {
                // Find spans to remove.
                val listSpans = findSpans(editable, next, SpanConstants.SPAN_FLAGS)
                spanProcessor.queueRemovals(listSpans, next)
                val checkBoxSpans =
                    editable.getSpans(next.start, next.end, CheckBoxSpan::class.java)
                val cbExists = checkBoxSpans != null && checkBoxSpans.isNotEmpty()
                val bulletSpans = editable.getSpans(next.start, next.end, BulletSpan::class.java)
                val bulletExists = bulletSpans != null && bulletSpans.isNotEmpty()
                val alignSpans =
                    editable.getSpans(next.start, next.end, AlignmentTextSpan::class.java)
                val alignExists = alignSpans != null && alignSpans.isNotEmpty()
                // A null value counts as off. Unselected paragraphs keep their state, so ones that
                // are already numbered are repainted and renumbered.
                var paint = if (value != null) value else false
                val exist = listSpans != null && listSpans.isNotEmpty()
                val overlap = next.overlaps(selectedParagraphs)
                if (!overlap) {
                    paint = exist
                }
                if (overlap) {
                    styleCount += 1
                }
                // Moves this paragraph by the markers inserted and removed in earlier paragraphs.
                next.expand(-selectFrom, selectFrom)
                next.expand(selectTo, -selectTo)
                if (paint) {
                    val zeroWidth = next.isCollapsed
                    val zeroWidthChar = if (next.isCollapsed) ' ' else text!![next.start]
                    // If the first character is already U+200B, the text is left alone. Another
                    // zero-width marker is replaced in place, and any other character gets a
                    // U+200B inserted in front of it.
                    if (next.isCollapsed || !(zeroWidthChar == '\u200b')) {
                        if (zeroWidthChar != '\u200d'
                            && zeroWidthChar != '\u200c'
                            && zeroWidthChar != '\u200e'
                        ) {
                            // Process selection range first.
                            if (next.start <= selection!!.start) {
                                // The selection follows the inserted character: both ends move
                                // when it lands at or before the start, only the end moves when it
                                // lands inside.
                                selection!!.expand(-1, 1)
                            } else if (next.start > selection!!.start) {
                                if (next.start < selection!!.end) {
                                    selection!!.expand(0, 1)
                                }
                            }
                            text?.insert(next.start, "\u200b")
                            // Expand
                            next.expand(0, 1)
                            selectFrom++
                        } else {
                            // Replace the existing zero-width char.
                            text?.replace(
                                next.start,
                                next.start + 1,
                                "\u200b"
                            )
                        }
                    }
                    // Each pass overwrites levelTmp, so only styleLevel1[i-1] decides the result:
                    // 0 gives 1, and n gives n+1. For example, entries 1 and 2 for paragraphs 1
                    // and 2 give paragraph 3 level 3, while an entry of 0 for paragraph 3 restarts
                    // paragraph 4 at 1.
                    var levelTmp = 1
                    for (j in 1 until i) {
                        // Continue numbering from the previous paragraph's level.
                        levelTmp = styleLevel1[j]
                        if (levelTmp == 0) {
                            levelTmp = 1
                        } else {
                            levelTmp++
                        }
                    }
                    styleLevel1.put(i, levelTmp) //Increment level.
                    // If ZW char exists, and paras order need not to change, keep that char.
                    // Else add a new one.
                    val orderedNumberSpan = OrderedNumberSpan(levelTmp,
                        RichUiHelper.getNumberLeadingMargin(), next.isCollapsed, next.first, next.last
                    )
                    spanProcessor.queueSpan(orderedNumberSpan, next)
                    // Taken after the marker edits, so the undo ranges include the marker.
                    val range = SelectionRange(next.start, next.end)
                    var checkRangeCreated = false
                    // Each removed checkbox span records its checked state (1 or 0) under
                    // spanCount, except when the paragraph was empty before the marker was
                    // inserted.
                    if (cbExists) {
                        for (checkboxspan in checkBoxSpans) {
                            spanProcessor.queueRemoval(checkboxspan, next)
                            if (isSelectionCommand && !zeroWidth) {
                                (command as SelectionStyleCommand).checkRanges()
                                    .put(spanCount++, ParagraphUndoData(range,
                                        if (checkboxspan.isChecked) 1 else 0))
                                checkRangeCreated = true
                            }
                        }
                    }
                    if (bulletExists) {
                        for (bulletSpan in bulletSpans) {
                            spanProcessor.queueRemoval(bulletSpan, next)
                            if (isSelectionCommand && !zeroWidth) {
                                (command as SelectionStyleCommand).bulletRanges()
                                    .put(toIndex++, range)
                                checkRangeCreated = true
                            }
                        }
                    }

                    // Each alignment span gets its own undo entry, storing the code from
                    // alignmentToCode.
                    if (alignExists) {
                        for (span in alignSpans) {
                            spanProcessor.queueRemoval(span, next)
                            if (isSelectionCommand && !zeroWidth) {
                                (command as SelectionStyleCommand).alignRanges()
                                    .put(paragraphLimit++, ParagraphUndoData(range, alignmentToCode(span.value)))
                                checkRangeCreated = true
                            }
                        }
                    }

                    // A selected paragraph with no other record goes into numberRanges if it was
                    // already numbered, and into plainRanges otherwise.
                    if (overlap && !checkRangeCreated) {
                        if (exist) {
                            if (isSelectionCommand) {
                                // For selection command, just pass the range
                                val numberRanges =
                                    (command as SelectionStyleCommand).numberRanges()
                                numberRanges.put(fromIndex++, range)
                            }
                        }
                        else{
                            if (isSelectionCommand) {
                                // For selection command, just record the plain range
                                (command as SelectionStyleCommand).plainRanges()
                                    .put(zeroWidthCount++, range)
                            }
                        }
                    }
                } else {
                    // Remove the leading zero-width char and shrink the paragraph.
                    if (!next.isCollapsed && text!![next.start] == '\u200b') {
                        // Process selection range first.
                        if (next.start < selection!!.start) {
                            // Mirrors the insertion case for the one marker character removed.
                            selection!!.expand(1, -1)
                        } else if (next.start >= selection!!.start) {
                            if (next.start < selection!!.end) {
                                selection!!.expand(0, -1)
                            }
                        }
                        // Remove the 1st char.
                        text.delete(next.start, next.start + 1)
                        //Shrink the paragraph and selectionStart
                        next.expand(0, -1)
                        // Later paragraphs are shifted back by this count.
                        selectTo++
                    }
                    // For number 'Off' part.
                    if (cbExists) {
                        // Marks paragraphs that still carry checkbox or bullet spans, for use by
                        // the group styling.
                        styleLevel2.put(i, 1)
                    }
                    if (bulletExists) {
                        styleLevel3.put(i, 1)
                    }
                }
                i++
            }
        }
        // Set the result count in the command
        if (isSelectionCommand) {
            (command as SelectionStyleCommand).setResultCount(styleCount)
        }
        // The queued removals and new spans reach the editor only after the group styles are
        // applied and the pending selection is set.
        collectGroupSpans(editable)
        
        applyGroupStyles()
        spanProcessor.setPendingSelection(selection)
        if (text != null) {
            spanProcessor.applySpans(editor, text)
        }
    }
}
