/*
 * Snapshot of a selection's styling for undo, made of two selection ranges, SparseArrays of span
 * and paragraph ranges, an alignment and counters. Setters and getters are thin aliases, and
 * several of them write the same field. Each range getter creates its array on first use and
 * caches it in the backing field.
 */
package editor.state

import android.text.Layout
import android.util.SparseArray
import app.editor.span.SelectionRange

/**
 * The base gets a null view and index 0, so no recycler view is held.
 */
class SelectionStyleCommand protected constructor(): RecyclerStateBase(null, 0) {

    var anchorSelection: SelectionRange? = null
    var caretSelection: SelectionRange? = null
    var boldSpans: SparseArray<SelectionRange>? = null
    var italicSpans: SparseArray<SelectionRange>? = null
    var boldParagraphs: SparseArray<ParagraphUndoData>? = null
    var italicParagraphs: SparseArray<ParagraphUndoData>? = null
    var sizeSpans: SparseArray<SelectionRange>? = null
    var colorSpans: SparseArray<SelectionRange>? = null
    var colorParagraphs: SparseArray<ParagraphUndoData>? = null
    var sizeParagraphs: SparseArray<ParagraphUndoData>? = null
    var alignmentParagraphs: SparseArray<ParagraphUndoData>? = null

    var alignment: Layout.Alignment? = null
    var indent = 0
    var dirty = false
    var lineCount = 0


    fun setSelection(selection: SelectionRange) { anchorSelection = selection }
    fun setSelectionRange(selection: SelectionRange) { caretSelection = selection }
    /**
     * setChecked and setValue both write dirty, so the later call wins.
     */
    fun setChecked(checked: Boolean) { dirty = checked }
    fun setValue(value: Boolean) { dirty = value }
    /**
     * The mode is kept in indent.
     */
    fun setMode(mode: Int) { indent = mode }
    /**
     * Both count setters write lineCount, so each overwrites the other.
     */
    fun setResultCount(count: Int) { lineCount = count }
    fun setStyleCount(count: Int) { lineCount = count }

    // Ranges that lose or change their paragraph style, by kind
    fun numberRanges() = boldSpans ?: SparseArray<SelectionRange>().also { boldSpans = it }
    /**
     * Returns the same array as numberRanges, which is backed by boldSpans.
     */
    fun getNumberRanges() = numberRanges()
    fun bulletRanges() = italicSpans ?: SparseArray<SelectionRange>().also { italicSpans = it }
    fun plainRanges() = sizeSpans ?: SparseArray<SelectionRange>().also { sizeSpans = it }
    fun getParagraphRanges() = colorSpans ?: SparseArray<SelectionRange>().also { colorSpans = it }
    /**
     * Alias of plainRanges, backed by sizeSpans.
     */
    fun getRemovedRanges() = plainRanges()
    /**
     * The paragraph-range getters follow the same create-once pattern, so a second call returns
     * the same array.
     */
    fun checkRanges() = boldParagraphs ?: SparseArray<ParagraphUndoData>().also { boldParagraphs = it }
    fun getCheckRanges() = checkRanges()
    fun plainCheckRanges() = italicParagraphs ?: SparseArray<ParagraphUndoData>().also { italicParagraphs = it }
    fun plainCheckAltRanges() = colorParagraphs ?: SparseArray<ParagraphUndoData>().also { colorParagraphs = it }
    fun alignRanges() = alignmentParagraphs ?: SparseArray<ParagraphUndoData>().also { alignmentParagraphs = it }
    fun getAlignRanges() = alignRanges()

    companion object {


    }
}
