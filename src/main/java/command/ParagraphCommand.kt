/*
 * Records one paragraph-level undo step. It keeps weak handles to the list view and the style
 * controller, the style type of the change, and a growing list of per-character undo data.
 */
package command

import com.ixlalor.richtext.editor.view.RichRecyclerView
import editor.state.CharacterUndoData
import java.lang.ref.WeakReference
import richtext.controller.RichTextStyleController

/**
 * Span changes of one style type made in the editor at [index] of the list.
 */
class ParagraphCommand(
    recyclerView: RichRecyclerView,
    controller: RichTextStyleController,
    index: Int,
    private val undoManager: UndoManager
) : EditCommand() {
    /**
     * Weak references let the undo stack hold this command without keeping the view or controller
     * alive.
     */
    private val view = WeakReference(recyclerView)
    private val controller = WeakReference(controller)
    private var styleType = 0
    private val changes = ArrayList<CharacterUndoData>()

    init {
        this.index = index
    }

    fun setStyleType(styleType: Int) {
        this.styleType = styleType
    }

    /**
     * Returns the live list rather than a copy, so callers add changes to it directly.
     */
    fun getChanges(): MutableList<CharacterUndoData> = changes
}
