package app.editor.callback

import app.search.model.EditorEvent

/**
 * Callback that receives each EditorEvent passed to accept.
 */
interface ChangeListener {
    fun accept(event: EditorEvent)
}
