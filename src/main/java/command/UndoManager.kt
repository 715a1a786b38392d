package command

/**
 * The undo stack of the editor.
 */
class UndoManager {
    private val undoStack = ArrayDeque<EditCommand>()

    fun addUndoPoint(command: EditCommand) {
        undoStack.addLast(command)
    }

    fun peekUndo(): EditCommand? = undoStack.lastOrNull()
}
