/*
 * Character-level edit state that holds undo and redo lists of character changes and a weak
 * reference to the style controller.
 */
package editor.state

import com.ixlalor.richtext.editor.view.RichRecyclerView
import java.lang.ref.WeakReference
import richtext.controller.RichTextStyleController

class CharacterEditState(recyclerView: RichRecyclerView, richManager: RichTextStyleController, index: Int, private val callback: EditorCallback): RecyclerStateBase(recyclerView, index) {

    private val view: RichRecyclerView
    var undoList = ArrayList<CharacterUndoData>()
    var redoList = ArrayList<CharacterUndoData>()
    /**
     * Weak, so this state does not keep the controller alive; get() may return null.
     */
    private var mManagerRef: WeakReference<RichTextStyleController>
    var lastIndex: Int = 0


    companion object {


    }

    init {
        mManagerRef = WeakReference(richManager)
        this.view = recyclerView

    }


}
