package editor.state

import app.editor.span.SelectionRange

/**
 * Use for track paragraph style
 * for undo and redo operation
 */
data class ParagraphUndoData(var selection: SelectionRange, var value: Int)
