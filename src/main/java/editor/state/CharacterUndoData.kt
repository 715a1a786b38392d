package editor.state

import app.editor.span.SelectionRange

/**
 * Use for undo and redo operation
 */
data class CharacterUndoData(val selection: SelectionRange, val value: Int = 0, val flag: Int, val sizeChange: Float = 1f)
