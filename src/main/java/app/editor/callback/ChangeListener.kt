package app.editor.callback

import app.search.model.EditorEvent

/**
 * Callback that receives each EditorEvent passed to accept.
 */
interface ChangeListener<T : EditorEvent> {
    fun accept(event: T)
}
