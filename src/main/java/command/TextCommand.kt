/*
 * Holds one text undo step. Its setters fill in the removed or inserted content, where it sat, the
 * total text length, and the paragraph's checked state and alignment.
 */
package command

import android.text.Layout
import android.text.SpannableStringBuilder

/**
 * Text removed (action 0) or inserted (action 1) at a position, with the paragraph state it had.
 */
class TextCommand : EditCommand() {
    private var action = 0
    private var content: SpannableStringBuilder? = null
    /**
     * Stays -1 until a position is set.
     */
    private var spanStart = -1
    private var totalLength = 0
    private var checked = false
    private var alignment: Layout.Alignment? = null

    fun setAction(action: Int) {
        this.action = action
    }

    /**
     * Also sets the inherited length and text from the same content, so they match what this
     * command stores.
     */
    fun setContent(content: SpannableStringBuilder) {
        this.content = content
        length = content.length
        text = content
    }

    fun setSpanStart(spanStart: Int) {
        this.spanStart = spanStart
    }

    fun setTotalLength(totalLength: Int) {
        this.totalLength = totalLength
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    fun setAlignment(alignment: Layout.Alignment) {
        this.alignment = alignment
    }
}
