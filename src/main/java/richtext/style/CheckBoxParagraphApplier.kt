/*
 * Applies or removes the checkbox paragraph style on the editor's paragraphs. applyStyle looks at
 * each paragraph in turn. Paragraphs that overlap the selection take the requested value, and the
 * others keep whatever they have now. A styled paragraph gets a leading U+200C marker and a fresh
 * CheckBoxSpan, and loses its number, bullet and alignment spans. A paragraph that is turned off
 * loses its marker. With a SelectionStyleCommand, the earlier state of each paragraph is recorded
 * for undo. All span changes are queued on spanProcessor and applied in one pass at the end,
 * together with the adjusted selection. resetCheckBoxes swaps the checkbox spans in a range for
 * new ones with a given checked state.
 */
package richtext.style

import android.text.SpannableStringBuilder
import richtext.processor.SpanConstants
import app.editor.span.Paragraph
import app.editor.span.SelectionRange
import app.richtext2.AlignmentTextSpan
import app.richtext2.BulletSpan
import app.richtext2.OrderedNumberSpan
import app.richtext3.RichUiHelper
import checkbox.CheckBoxChangeListener
import checkbox.CheckBoxSpan
import com.ixlalor.richtext.editor.view.RichEditText
import editor.state.ParagraphUndoData
import editor.state.SelectionStyleCommand
import editor.state.StyleCommand

/**
 * Converts ensured paragraphs to a checkbox paragraph.
 */
class CheckBoxParagraphApplier : ParagraphStyleBase<Boolean, CheckBoxSpan>() {
    companion object

    /**
     * Attached to every CheckBoxSpan built here, in both applyStyle and resetCheckBoxes; when
     * null, the new spans get no listener.
     */
    var listener: CheckBoxChangeListener? = null
    /**
     * Keys for plainCheckRanges and plainCheckAltRanges. applyStyle resets both, so each call
     * writes its entries from key 0.
     */
    private var plainIndex = 0
    private var plainIndexAlt = 0
    /**
     * Only the first painted paragraph that reads this flag can start checked. For example, with
     * checked = true and two new checkbox paragraphs, the first gets true and the second false.
     */
    var checked = false // Checked state for the next new checkbox; cleared once used
    /**
     * A null value counts as false, so the selected paragraphs are turned off.
     */
    override fun applyStyle(editor: RichEditText, selectedParagraphs: SelectionRange?, value: Boolean?, command: StyleCommand?, directly: Boolean) {
        reset() // Reset all the intermediate states.
        var numberExists = false
        plainIndex = 0 // Reset index
        plainIndexAlt = 0 // Reset index for alt ranges
        paragraphs = editor.getParagraphList(directly)
        val text = editor.text
        val paragraphCount = if (paragraphs != null) paragraphs!!.size else 0
        // A copy of the text taken before any marker is inserted or deleted. Span lookups below
        // use the paragraph offsets before they are adjusted, so they line up with this snapshot
        // while `text` is edited live.
        val editable = SpannableStringBuilder(text)
        spanProcessor.setCurrentSelection(selectedParagraphs)
        // Starts from the editor's current selection. It is then shifted for every marker inserted
        // or removed, and handed over as the pending selection at the end.
        selection = SelectionRange(editor) // Calibrate present selection

        // Initialize command if it's a SelectionStyleCommand
        val isSelectionCommand = command is SelectionStyleCommand
        // Mode 2 is set here and NumberedListApplier sets mode 1. setChecked records whether the
        // command turns the style on.
        if (isSelectionCommand) {
            if (selectedParagraphs != null) {
                (command as SelectionStyleCommand).setSelection(SelectionRange(selectedParagraphs.start, selectedParagraphs.end))
            }
            (command as SelectionStyleCommand).setChecked(value != null && value == true)
            (command as SelectionStyleCommand).setMode(2)
        }
        
        if (paragraphs != null) {
            var selectFrom = 0
            var selectTo = 0
            var i = 1
            // i counts from 1 and is the key for this paragraph in the styleLevel maps.
            for (next in paragraphs!!) {
                // Find spans to remove.
                val listSpans = findSpans(editable, next, SpanConstants.SPAN_FLAGS)
                // Existing spans are queued for removal on every paragraph, painted or not;
                // painted paragraphs get a new CheckBoxSpan queued below.
                spanProcessor.queueRemovals(listSpans, next)
                val numberSpans =
                    editable.getSpans(next.start, next.end, OrderedNumberSpan::class.java)
                val nPresent = numberSpans != null && numberSpans.isNotEmpty()
                val bulletSpans = editable.getSpans(next.start, next.end, BulletSpan::class.java)
                val bulletExists = bulletSpans != null && bulletSpans.isNotEmpty()
                val alignSpans =
                    editable.getSpans(next.start, next.end, AlignmentTextSpan::class.java)
                val alignExists = alignSpans != null && alignSpans.isNotEmpty()
                // Only selected paragraphs take the requested value. An unselected paragraph that
                // already has a span is repainted, and one without a span stays plain.
                var paint = if (value != null) value else false
                val exist = listSpans != null && listSpans.isNotEmpty()
                val overlap = next.overlaps(selectedParagraphs)
                if (!overlap) {
                    paint = exist
                }
                if (overlap) {
                    // Counts the selected paragraphs; the total is passed to setResultCount.
                    styleCount += 1
                }
                // selectFrom and selectTo count the markers inserted and removed in earlier
                // paragraphs. They are applied here because this paragraph's offsets were taken
                // before those edits.
                next.expand(-selectFrom, selectFrom)
                next.expand(selectTo, -selectTo)
                if (paint) {
                    val zeroWidth = next.isCollapsed
                    val zeroWidthChar = if (next.isCollapsed) ' ' else text!![next.start]
                    val spanChecked: Boolean
                    // The text changes only when the paragraph is empty or its first character is
                    // not already U+200C. A leading U+200D, U+200B or U+200E is replaced in place,
                    // which keeps the length. Any other first character gets a new U+200C inserted
                    // before it.
                    if (next.isCollapsed || !(zeroWidthChar == '\u200c')) {
                        if (zeroWidthChar != '\u200d'
                            && zeroWidthChar != '\u200b'
                            && zeroWidthChar != '\u200e'
                        ) {
                            // Process selection range first.
                            if (next.start <= selection!!.start) {
                                // One character goes in at next.start. Both ends of the selection
                                // move when that point is at or before the selection start, only
                                // the end moves when it is inside the selection, and nothing moves
                                // when it is after.
                                selection!!.expand(-1, 1)
                            } else if (next.start > selection!!.start) {
                                if (next.start < selection!!.end) {
                                    selection!!.expand(0, 1)
                                }
                            }
                            text?.insert(next.start, "\u200c")
                            // Expand
                            next.expand(0, 1)
                            // Later paragraphs are shifted by this count.
                            selectFrom++
                        } else {
                            // Replace the existing zero-width char.
                            text?.replace(
                                next.start,
                                next.start + 1,
                                "\u200c"
                            )
                        }
                        spanChecked = checked
                        checked = false
                    } else {
                        // The marker is already U+200C, so the checked state of the first existing
                        // CheckBoxSpan is kept, if it is one.
                        if (exist) {
                            val firstSpan = listSpans!![0]
                            if (firstSpan is CheckBoxSpan) {
                                spanChecked = firstSpan.isChecked
                            } else {
                                spanChecked = checked
                                checked = false
                            }
                        } else {
                            spanChecked = checked
                            checked = false
                        }
                    }
                    // Marks paragraph i as a checkbox in styleLevel2; the off branch marks
                    // styleLevel1 and styleLevel3 for numbers and bullets.
                    styleLevel2.put(i, 1)
                    // If ZW char exists, and paras order need not to change, keep that char.
                    // Else add a new one.
                    val checkBoxSpan = CheckBoxSpan(
                        editor.checkBoxDrawable,
                        spanChecked
                    )
                    listener?.let(checkBoxSpan::setListener)
                    spanProcessor.queueSpan(checkBoxSpan, next)
                    // Taken after the marker edits, so the recorded undo ranges include the
                    // marker.
                    val range = SelectionRange(next.start, next.end)
                    // Tracks whether a selection code was recorded for this paragraph
                    var checkRangeCreated = false
                    // zeroWidth holds whether the paragraph was empty before the marker was
                    // inserted; empty paragraphs record no undo ranges.
                    if (nPresent) { // When number spans exist, remove them and record the range.
                        for (numberspan in numberSpans) {
                            spanProcessor.queueRemoval(numberspan, next)
                        }
                        // Create selection code if ready.
                        if (isSelectionCommand && !zeroWidth) {
                            (command as SelectionStyleCommand).numberRanges()
                                .put(fromIndex++, range)
                            checkRangeCreated = true
                        }
                        numberExists = true
                    }
                    if (bulletExists) {
                        for (bulletSpan in bulletSpans) {
                            spanProcessor.queueRemoval(bulletSpan, next)
                        }
                        if (isSelectionCommand && !zeroWidth) {
                            (command as SelectionStyleCommand).bulletRanges()
                                .put(toIndex++, range)
                            checkRangeCreated = true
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
                    // A selected paragraph with no number, bullet or alignment record is still
                    // recorded. If it was already a checkbox, it goes into checkRanges with 1 or 0
                    // for its checked state; if it was plain, it goes into plainCheckRanges with
                    // 0.
                    if (overlap && !checkRangeCreated) {
                        if (exist) {
                            if (isSelectionCommand) {
                                // For selection command, handle checked state
                                val firstSpan = listSpans!![0]
                                val isFirstSpanChecked = firstSpan is CheckBoxSpan && firstSpan.isChecked
                                val sc = ParagraphUndoData(
                                    range,
                                    if (isFirstSpanChecked) 1 else 0
                                )
                                val checkRanges =
                                    (command as SelectionStyleCommand).checkRanges()
                                checkRanges.put(spanCount++, sc)
                            }
                        }
                        else{
                            if (isSelectionCommand) {
                                // For selection command, handle checked state with plain index
                                val sc = ParagraphUndoData(
                                    range, 0
                                )
                                val plainRanges =
                                    (command as SelectionStyleCommand).plainCheckRanges()
                                plainRanges.put(plainIndex++, sc)
                            }
                        }
                    }
                } else {
                    // Remove the leading zero-width char and shrink the paragraph.
                    if (!next.isCollapsed && text!![next.start] == '\u200c') {
                        // Process selection range first.
                        if (next.start < selection!!.start) {
                            // This mirrors the insertion case for the one character removed. Here
                            // the comparisons are strict on the start and inclusive inside the
                            // selection.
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
                    if (nPresent) {
                        // Marks paragraphs that still carry number or bullet spans, for use by the
                        // group styling.
                        styleLevel1.put(i, 1)
                    }
                    if (bulletExists) {
                        styleLevel3.put(i, 1)
                    }
                    // For 'Off' part of plain checkbox items, register plain alt ranges for all present
                    if (exist && isSelectionCommand) {
                        val firstSpan = listSpans!![0]
                        val isFirstSpanChecked = firstSpan is CheckBoxSpan && firstSpan.isChecked
                        val sc = ParagraphUndoData(
                            SelectionRange(next.start,next.end), if (isFirstSpanChecked) 1 else 0
                        )
                        val plainAltRanges = (command as SelectionStyleCommand).plainCheckAltRanges()
                        plainAltRanges.put(plainIndexAlt++, sc)
                    }
                }
                i++
            }
        }
        // Set the result count in the command
        if (isSelectionCommand) {
            (command as SelectionStyleCommand).setResultCount(styleCount)
        }
        
        // Group spans are read from the snapshot, and the queued removals and new spans reach the
        // editor only in applySpans.
        collectGroupSpans(editable)
        
        applyGroupStyles()
        spanProcessor.setPendingSelection(selection)
        if (text != null) {
            spanProcessor.applySpans(editor, text)
        }
        // After at least one number span is removed, and while RichUiHelper reports visible, the
        // list style from LazyStyleRegistry is applied to the editor again with null arguments.
        if (numberExists && RichUiHelper.getIsVisible()) {
            val lazyListStyle = LazyStyleRegistry.getListStyle
            lazyListStyle.applyToSelection(editor,null, null, null)
        }
    }

    /**
     * Clears any pending spanProcessor work first. Each CheckBoxSpan overlapping start..end is
     * then swapped for a new one in newState, queued against the whole start..end range. Nothing
     * happens when the editor has no text.
     */
    fun resetCheckBoxes(editor: RichEditText, start: Int, end: Int, newState: Boolean) {
        val editable = editor.text ?: return
        spanProcessor.clear()
        // Find the checkbox spans in the range.
        val spans =
            editable.getSpans(start, end, CheckBoxSpan::class.java)
        for (i in spans.indices) {
            val oldspan = spans[i]
            val range = Paragraph(start, end,false,true)
            // Queue span removal.
            spanProcessor.queueRemoval(oldspan, range)
            // Queue new spans.
            val checkBoxSpan = CheckBoxSpan(
                editor.checkBoxDrawable,
                newState
            )
            listener?.let(checkBoxSpan::setListener)
            spanProcessor.queueSpan(checkBoxSpan, range)
        }
        // Apply the queued changes.
        spanProcessor.applySpans(editor, editable)
    }
}
