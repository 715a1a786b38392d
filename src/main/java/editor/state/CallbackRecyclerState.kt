/*
 * Recycler state that keeps a strong view reference and an editor callback, beside the base's weak
 * reference.
 */
package editor.state

import com.ixlalor.richtext.editor.view.RichRecyclerView

class CallbackRecyclerState(recyclerView: RichRecyclerView, index: Int, private val callback: EditorCallback): RecyclerStateBase(recyclerView, index) {

    private val view: RichRecyclerView

    init {
        this.view = recyclerView
    }

}
