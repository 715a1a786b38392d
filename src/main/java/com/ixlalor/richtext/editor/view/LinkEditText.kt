/*
 * An EditText that takes over cut and copy, Enter and Delete key presses, and touch-ups, passing
 * them to optional listeners. Cut and copy put the selected text on the clipboard without calling
 * the framework. Copy also drops the characters listed in RichTextConfig.zeroWidthChars. Enter
 * goes first to notEnterKey, then to the listener, then to shouldHandleEnterKey. Calls to super
 * for keys and touches are wrapped so that an exception is logged and returns false.
 * mNotifySelectionChange is false only while setText runs.
 */
package com.ixlalor.richtext.editor.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView
import com.ixlalor.community.common.ui.action.RichEditText
import com.ixlalor.richtext.editor.R
import app.richtext3.RichTextConfig
import app.editor.span.EditUtils
import app.util.AppLogger
import kotlin.math.max
import kotlin.math.min

open class LinkEditText(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : RichEditText(context, attrs, defStyleAttr) {
    var onDeleteActionListener: ViewClickListener? = null
    var onEnterKeyActionListener: ViewSelectListener? = null

    var onSuperLinkClickListener: EditorMarker? = null
    var onTextClickActionListener: ConfirmCallback? = null
    var notEnterKey = false

    /**
     * Set to false just before super.setText and back to true after it, so it is false during that
     * call.
     */
    protected var mNotifySelectionChange = true

    companion object {
        private const val TAG = "LinkEditText"
    }

    init {
        setLinkTextColor(context.getColor(R.color.link_text_color))
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        mNotifySelectionChange = false
        super.setText(text, type)
        mNotifySelectionChange = true
    }

    // Lays the text out again after paragraph spans changed their margins.
    fun refreshStyles() {
        requestLayout()
        invalidate()
    }

    fun notifyTextChanged() {
        EditUtils.stopTextActionMode(this)
    }

    /**
     * The range is ordered and clamped to zero, so a start of 7 and an end of 3 become 3..7. If
     * the view is not focused, the range is the whole text.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        val contents: CharSequence = text!!
        var selectionStart = 0
        var selectionEnd = contents.length
        if (isFocused) {
            selectionStart = getSelectionStart()
            selectionEnd = getSelectionEnd()
            val min = kotlin.math.max(0, kotlin.math.min(selectionStart, selectionEnd))
            val max = kotlin.math.max(0, kotlin.math.max(selectionStart, selectionEnd))
            selectionStart = min
            selectionEnd = max
        }
        when (id) {
            android.R.id.cut -> {
                val clipboard = context.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager?
                val data = ClipData.newPlainText(null, text!!.toString().subSequence(
                        selectionStart, selectionEnd
                    ))

                var success = false
                try {
                    clipboard?.setPrimaryClip(data)
                    // The text is deleted only after setPrimaryClip returns. If the clipboard call
                    // throws, the text is left as it was.
                    text?.delete(selectionStart, selectionEnd)
                    success = true
                } catch (ignore: Exception) {
                    // ignore
                }
                // If cut fails, control falls through to super.onTextContextMenuItem, which runs
                // the default cut.
                if (success) return true
            }
            android.R.id.copy -> {
                // Copy reads the selection itself, even when the view is not focused, unlike the
                // range computed above.
                val startSelection = getSelectionStart()
                val endSelection = getSelectionEnd()
                val selectionStartTmp =
                    max(0, min(startSelection, endSelection))
                val selectionEndTmp =
                    max(0, max(startSelection, endSelection))
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val charSequence =
                    text!!.toString().subSequence(selectionStartTmp, selectionEndTmp)
                // Copies every character except the listed zero-width ones. A selection of "a",
                // one listed character, then "b" puts "ab" on the clipboard.
                val chars = StringBuilder()
                for (c in charSequence) {
                    if (!RichTextConfig.zeroWidthChars.contains(c)) {
                        chars.append(c)
                    }
                }
                var success = false
                try {
                    val clip: ClipData = ClipData.newPlainText(null, chars)
                    clipboard?.setPrimaryClip(clip)
                    // Hands this view to EditUtils.stopTextActionMode through notifyTextChanged,
                    // once the clip is set.
                    notifyTextChanged()
                    success = true
                } catch (ignore: Exception) {
                    // ignore
                }
                if (success) {
                    return true
                }
            }
        }
        return super.onTextContextMenuItem(id)
    }

    /**
     * Returns false here, so Enter reaches super unchanged. A subclass that returns true turns
     * Enter into a Delete.
     */
    protected open fun shouldHandleEnterKey(): Boolean {
        return false
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    // Checked in order: notEnterKey swallows Enter, then the listener takes it,
                    // then the override may turn it into Delete. Each of these stops the Enter
                    // from reaching super.
                    if (notEnterKey) return true
                    if (onEnterKeyActionListener != null) {
                        onEnterKeyActionListener?.onViewSelected(this)
                        return true
                    }
                    if (shouldHandleEnterKey()) {
                        // Only a synthetic ACTION_DOWN for DEL is sent, with no matching up event.
                        // Its result is returned in place of the Enter's.
                        return callForDispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    }
                }
                KeyEvent.KEYCODE_DEL -> {
                    val start = selectionStart
                    val end = selectionEnd
                    // Runs only for a caret at offset 0 with nothing selected. The listener is
                    // called, and the key still goes on to super below.
                    if (start == 0 && start == end) {
                        AppLogger.debugWithTag(TAG, "dispatchKeyEvent Del-Down: text[${text}]")
                        onDeleteActionListener?.onViewClick(this)
                    }
                }
                else -> {}
            }
        }
        return callForDispatchKeyEvent(event)
    }

    /**
     * If super.dispatchKeyEvent throws, the error is logged and the key is reported as not
     * handled.
     */
    private fun callForDispatchKeyEvent(event: KeyEvent): Boolean {
        return try {
            super.dispatchKeyEvent(event)
        } catch (e: Exception) {
            AppLogger.errorWithTag(TAG, "callForDispatchEvent error: $e")
            false
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A cancelled gesture can leave start after end. The selection is put back in order before
        // super sees the event.
        if (MotionEvent.ACTION_CANCEL == event.actionMasked) {
            adjustSelectionIndex()
        }
        // Super runs before handleTouchUp, so the listener sees any caret move that the tap
        // caused.
        return if (text is Spannable) {
            val result = callForTouchEvent(event)
            handleTouchUp(event)
            result
        } else {
            callForTouchEvent(event)
        }
    }

    private fun adjustSelectionIndex() {
        val start = selectionStart
        val end = selectionEnd
        AppLogger.debugWithTag(TAG, "adjustSelectionIndex start = $start end = $end")
        // For example, start 8 and end 2 become setSelection(2, 8). A range already in order is
        // left alone.
        if (start > end) {
            try {
                setSelection(end, start)
            } catch (e: IndexOutOfBoundsException) {
                AppLogger.errorWithTag(TAG, "adjustSelectionIndex IndexOutOfBoundsException !")
            }
        }
    }

    private fun callForTouchEvent(event: MotionEvent): Boolean {
        return try {
            return super.onTouchEvent(event)
        } catch (e: Exception) {
            AppLogger.errorWithTag(TAG, "callForTouchEvent error: $e")
            false
        }
    }

    private fun handleTouchUp(event: MotionEvent) {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                // Character offset nearest the point where the finger lifted.
                val off = getOffsetForPosition(event.x, event.y)

                // The listener gets false and that offset. If its callback answers true,
                // notifyTextChanged is called.
                onTextClickActionListener?.onConfirm(false, off) { result ->
                    if (result) {
                        notifyTextChanged()
                    }
                }
            }
            else -> {}
        }
    }
}
