/*
 * State subclass with no fields of its own, built with a null view and index zero.
 */
package editor.state

class StubState protected constructor(): RecyclerStateBase(null, 0){



    fun onUnsupported(unsupportedCommand: Int): Unit = throw NullPointerException()

}
