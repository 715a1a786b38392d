/*
 * Holds an ordered character range and swaps reversed bounds, so SelectionRange(7, 3) becomes [3,
 * 7].
 */
package app.editor.span

import android.widget.EditText

import java.io.Serializable

import kotlin.math.max

open class SelectionRange(start: Int, end: Int) : Serializable {
    var start: Int
        private set
    var end: Int
        private set
    init {
        if (start <= end) {
            this.start = start
            this.end = end
        } else {
            this.start = end
            this.end = start
        }
    }

    constructor(editor: EditText) : this(editor.selectionStart, editor.selectionEnd)

    /**
     * Widens the range in place and returns the same object; start is clamped at 0, while end has
     * no upper bound.
     */
    fun expand(offsetLeft: Int, offsetRight: Int): SelectionRange {
        start = max(0, start - offsetLeft)
        end += offsetRight
        return this
    }

    val isCollapsed: Boolean
        get() = start == end

    fun length(): Int {
        return end - start
    }

    override fun toString(): String {
        return "[$start, $end]"
    }
}
