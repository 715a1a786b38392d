package app.util

import com.ixlalor.richtext.editor.ArticleRichEditor

/**
 * Lets go of the editor's rows when its view is torn down, so every holder is recycled and its
 * player released.
 */
object EditorReleaseHelper {
    fun release(editor: ArticleRichEditor) {
        editor.articleRichRecyclerView.adapter = null
    }
}
