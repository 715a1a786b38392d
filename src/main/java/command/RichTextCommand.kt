package command

import com.ixlalor.richtext.editor.view.RichRecyclerView
import java.lang.ref.WeakReference

/**
 * A style change over the whole editor at [index] of the list.
 */
class RichTextCommand(recyclerView: RichRecyclerView, index: Int, private val undoManager: UndoManager) : EditCommand() {
    private val view = WeakReference(recyclerView)

    init {
        this.index = index
    }
}
