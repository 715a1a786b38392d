/*
 * Pixel maximum height of the rich editor, read once from resources.
 */
package app.article

import app.base.BaseApp
import com.ixlalor.richtext.editor.R

object EditorLimits {
    val maxHeight = BaseApp.getInstance().resources.getDimensionPixelSize(R.dimen.rich_editor_max_height)
}
