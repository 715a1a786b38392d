package editor.state

import com.ixlalor.richtext.editor.view.RichRecyclerView

class StubState protected constructor(): RecyclerStateBase(null as RichRecyclerView, 0){



    /**
     * Always throws, whatever the argument, so it never returns normally.
     */
    fun onUnsupported(unsupportedCommand: Int): Unit = throw NullPointerException()

}
