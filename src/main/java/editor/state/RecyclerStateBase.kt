/*
 * Base for editor states that stores an index and a weak, possibly null, recycler view reference.
 */
package editor.state

import com.ixlalor.richtext.editor.view.RichRecyclerView
import java.lang.ref.WeakReference

abstract class RecyclerStateBase(recyclerView: RichRecyclerView?, index: Int) :
  StyleCommand() {
  private val mIndex: Int
  private var mView: WeakReference<RichRecyclerView>

  init {
    mIndex = index
    mView = WeakReference(recyclerView)
  }
}
