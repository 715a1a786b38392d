package editor.state

import android.text.Layout
import android.util.SparseArray
import app.editor.span.SelectionRange
import com.ixlalor.richtext.editor.view.RichRecyclerView

class SelectionStyleCommand protected constructor(): RecyclerStateBase(null as RichRecyclerView, 0) {

    /**
     * Every field starts null, zero or false and is filled in after construction.
     */
    var anchorSelection: SelectionRange? = null
    var caretSelection: SelectionRange? = null
    /**
     * Span arrays hold SelectionRange values and paragraph arrays hold ParagraphUndoData, each
     * keyed by int.
     */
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


    companion object {


    }
}
