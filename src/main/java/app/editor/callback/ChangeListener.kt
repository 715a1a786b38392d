package app.editor.callback

import app.search.model.SearchKeyword

/**
 * Callback that receives each SearchKeyword passed to accept.
 */
interface ChangeListener<T : SearchKeyword> {
    fun accept(event: T)
}
