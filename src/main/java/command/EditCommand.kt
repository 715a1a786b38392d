package command

import editor.state.StyleCommand

/**
 * One step of an edit that the undo stack keeps. Steps with the same id were made by one edit.
 */
abstract class EditCommand : StyleCommand() {
    var commandId = 0
        private set

    fun setCommandId(id: Int) {
        commandId = id
    }
}
