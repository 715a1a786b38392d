/*
 * Helpers for paragraph markers. The get functions collect spans of one paragraph type overlapping
 * a Paragraph, paired with a found flag, and the apply functions remove each of those spans from
 * the paragraph through a ParagraphSpanProcessor. Other functions insert or replace a marker at a
 * paragraph start while keeping a selection and the paragraph in step, record marked indexes in
 * SparseIntArrays, and test characters against four zero-width or directional code points.
 */
package app.editor.span

import android.text.Editable
import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import app.richtext2.AlignmentTextSpan
import app.richtext2.BulletSpan
import app.richtext2.OrderedNumberSpan
import checkbox.CheckBoxSpan
import richtext.style.ParagraphSpanProcessor

object SpanMarkerHelper {

    fun getAlignSpans(strBuilder: SpannableStringBuilder, paragraph: Paragraph): Pair<Boolean, Array<AlignmentTextSpan>?> {
        val alignSpans = strBuilder.getSpans<AlignmentTextSpan>(paragraph.start, paragraph.end, AlignmentTextSpan::class.java)
        // The flag is false for a null or empty array, so callers can test the flag alone.
        return (!alignSpans.isNullOrEmpty()) to alignSpans
    }

    fun getBulletSpans(strBuilder: SpannableStringBuilder, paragraph: Paragraph): Pair<Boolean, Array<BulletSpan>?> {
        val bulletSpans = strBuilder.getSpans<BulletSpan>(paragraph.start, paragraph.end, BulletSpan::class.java)
        return (!bulletSpans.isNullOrEmpty()) to bulletSpans
    }

    fun getNumberSpans(strBuilder: SpannableStringBuilder, paragraph: Paragraph): Pair<Boolean, Array<OrderedNumberSpan>?> {
        val numberSpans = strBuilder.getSpans<OrderedNumberSpan>(paragraph.start, paragraph.end, OrderedNumberSpan::class.java)
        return (!numberSpans.isNullOrEmpty()) to numberSpans
    }

    fun getCheckBoxSpans(strBuilder: SpannableStringBuilder, paragraph: Paragraph): Pair<Boolean, Array<CheckBoxSpan>?> {
        val checkboxSpans = strBuilder.getSpans<CheckBoxSpan>(paragraph.start, paragraph.end, CheckBoxSpan::class.java)
        return (!checkboxSpans.isNullOrEmpty()) to checkboxSpans
    }

    /**
     * Removes each span in the pair from textSplit via removeParagraphSpan; a false flag or a null
     * array does nothing. The other apply functions behave the same for their span types.
     */
    fun applyAlignSpans(alignSpans: Pair<Boolean, Array<AlignmentTextSpan>?>, textSplit: Paragraph, mainText: ParagraphSpanProcessor) {
        if (alignSpans.first && alignSpans.second != null) {
            for (span in alignSpans.second!!) {
                mainText.removeParagraphSpan(span, textSplit)
            }
        }
    }

    fun applyBulletSpans(bulletSpans: Pair<Boolean, Array<BulletSpan>?>, textSplit: Paragraph, mainText: ParagraphSpanProcessor) {
        if (bulletSpans.first && bulletSpans.second != null) {
            for (span in bulletSpans.second!!) {
                mainText.removeParagraphSpan(span, textSplit)
            }
        }
    }

    fun applyNumberSpans(numberSpans: Pair<Boolean, Array<OrderedNumberSpan>?>, textSplit: Paragraph, mainText: ParagraphSpanProcessor) {
        if (numberSpans.first && numberSpans.second != null) {
            for (span in numberSpans.second!!) {
                mainText.removeParagraphSpan(span, textSplit)
            }
        }
    }

    fun applyCheckBoxSpans(checkboxSpans: Pair<Boolean, Array<CheckBoxSpan>?>, textSplit: Paragraph, mainText: ParagraphSpanProcessor) {
        if (checkboxSpans.first && checkboxSpans.second != null) {
            for (span in checkboxSpans.second!!) {
                mainText.removeParagraphSpan(span, textSplit)
            }
        }
    }

    /**
     * The four tests match U+200C (zero-width non-joiner), U+200B (zero-width space), U+200D
     * (zero-width joiner) and U+200E (left-to-right mark).
     */
    fun isZwnjChar(ch: Char): Boolean {
        return ch == '\u200c'
    }

    fun isZwsChar(ch: Char): Boolean {
        return ch == '\u200b'
    }

    fun isZwjChar(ch: Char): Boolean {
        return ch == '\u200d'
    }

    fun isLrmChar(ch: Char): Boolean {
        return ch == '\u200e'
    }

    /**
     * selection must be non-null, or the !! throws. It is adjusted before the insert: expand(-1,
     * 1) when the paragraph starts at or before the selection start, and expand(0, 1) when it
     * starts strictly inside the selection. It is left unchanged when the paragraph starts at or
     * after the selection end. A null editable skips the insert, yet both ranges are still
     * adjusted.
     */
    fun insertMarker(selection: SelectionRange?, paragraph: Paragraph, editable: Editable?, sequence: CharSequence) {
        if (paragraph.start <= selection!!.start) {
            selection.expand(-1, 1)
        } else if (paragraph.start > selection.start && paragraph.start < selection.end) {
            selection.expand(0, 1)
        }
        editable?.insert(paragraph.start, sequence)
        paragraph.expand(0, 1)
    }

    fun replaceMarker(editable: Editable?, paragraph: Paragraph, sequence: CharSequence) {
        // Overwrites the single character at the paragraph start; a null editable does nothing.
        editable?.replace(paragraph.start, paragraph.start + 1, sequence)
    }

    /**
     * Stores 1 at index i only when insert is true; a false insert leaves any existing entry as it
     * is. The number and check-box versions do the same.
     */
    fun putBulletMarker(insert: Boolean, i: Int, bulletArray: SparseIntArray) {
        if (insert) {
            bulletArray.put(i, 1)
        }
    }

    fun putNumberMarker(insert: Boolean, i: Int, numbersArray: SparseIntArray) {
        if (insert) {
            numbersArray.put(i, 1)
        }
    }

    fun putCheckBoxMarker(insert: Boolean, i: Int, checkBoxArray: SparseIntArray) {
        if (insert) {
            checkBoxArray.put(i, 1)
        }
    }
}
