package app.richtext.command

import editor.state.CharacterUndoData
import editor.state.StyleCommand

/**
 * A character style change: the spans it set (ranges) and the spans it removed (changes).
 */
open class SpanRecordingCommand : StyleCommand() {
    private var spanType = 0
    val ranges = ArrayList<CharacterUndoData>()
    val changes = ArrayList<CharacterUndoData>()

    fun setSpanType(spanType: Int) {
        this.spanType = spanType
    }
}
