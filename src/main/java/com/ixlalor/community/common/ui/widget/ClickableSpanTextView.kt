/*
 * Gives clickable spans in the text their own tap and long-press handling, while touches away from
 * any span fall through to the normal text view behavior. onTouchEvent finds the span under the
 * finger with findClickableSpan, remembers it on down and posts a delayed long-press task. On up
 * it calls the span's onClick only if the finger is over that same span and no long press fired.
 * touchDown, pressedSpan, longPressFired and the pending runnable hold one gesture's state and are
 * cleared together by resetTouchState on up or cancel.
 */
package com.ixlalor.community.common.ui.widget

import android.content.Context
import android.graphics.RectF
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatTextView
import community.widget.RetryRunnable

class ClickableSpanTextView : AppCompatTextView {
    private var touchDown = false
    private var pressedSpan: ClickableSpan? = null
    private var longPressRunnable: RetryRunnable? = null
    private var longPressFired = false
    /**
     * One rectangle reused for the hit line's bounds on every touch.
     */
    private val spanBounds = RectF()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun resetTouchState() {
        touchDown = false
        longPressFired = false
        pressedSpan = null
        removeLongPressCallback()
    }

    /**
     * Moves the touch into layout coordinates by removing padding and adding scroll, picks the
     * line at that height and the nearest character offset, then accepts it only if the point lies
     * inside the line's drawn width; a tap past the end of a short line finds an offset but no
     * span. When spans overlap, the first returned covers the hit.
     */
    protected fun findClickableSpan(text: Spanned, event: MotionEvent): ClickableSpan? {
        val tx = event.x.toInt() - totalPaddingLeft + scrollX
        val ty = event.y.toInt() - totalPaddingTop + scrollY
        val layout = layout
        val line = layout.getLineForVertical(ty)
        val off = layout.getOffsetForHorizontal(line, tx.toFloat())
        spanBounds.left = layout.getLineLeft(line)
        spanBounds.top = layout.getLineTop(line).toFloat()
        spanBounds.right = spanBounds.left + layout.getLineWidth(line)
        spanBounds.bottom = layout.getLineBottom(line).toFloat()
        if (spanBounds.contains(tx.toFloat(), ty.toFloat())) {
            val spans = text.getSpans(off, off, ClickableSpan::class.java)
            if (spans.isNotEmpty()) {
                return spans[0]
            }
        }
        return null
    }

    /**
     * Does nothing when no long press is pending.
     */
    protected fun removeLongPressCallback() {
        if (longPressRunnable != null) {
            removeCallbacks(longPressRunnable)
            longPressRunnable = null
        }
    }

    protected fun postLongPress(callback: RetryRunnable.RetryCallback?) {
        // The delay is the system long-press timeout, or 3 ms when that reads 0.
        val timeout = ViewConfiguration.getLongPressTimeout().toLong()
        longPressRunnable = RetryRunnable().apply { setListener(callback) }
        postDelayed(longPressRunnable, if (timeout == 0L) 3 else timeout)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val text = text
        if (text !is Spanned) {
            return super.onTouchEvent(event)
        }
        // The span is looked up on every event, but only a down event stores it.
        val pressedSpan = findClickableSpan(text, event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            this.pressedSpan = pressedSpan
        }
        val isPressingSpan: Boolean = this.pressedSpan != null
        // With no span pressed since the down, the event goes to the normal text view handling.
        if (!isPressingSpan) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDown = true
                if (isPressingSpan) {
                    postLongPress(object : RetryRunnable.RetryCallback {
                        override fun onTimeout() {
                            // Fires only if the finger is still down when the delay ends;
                            // longPressFired then blocks the click on up.
                            if (touchDown) {
                                longPressFired = true
                                performLongClick()
                                return
                            }
                        }
                    })
                }
            }
            // Sliding off the pressed span cancels the pending long press; the click is checked
            // again on up.
            MotionEvent.ACTION_MOVE -> if (pressedSpan !== this.pressedSpan) {
                removeLongPressCallback()
            }
            // Cancel clears all gesture state and reports the event as not handled.
            MotionEvent.ACTION_CANCEL -> {
                resetTouchState()
                return false
            }
            MotionEvent.ACTION_UP -> {
                if (!longPressFired) { // do nothing when long press is fired
                    // The up must land on the same span object as the down for the click to run.
                    if (isPressingSpan && pressedSpan === this.pressedSpan && pressedSpan != null) {
                        pressedSpan.onClick(this)
                    }
                }
                resetTouchState()
            }
            else -> return false
        }
        // Reaching here means a span was pressed, so the event is reported as consumed.
        return isPressingSpan
    }
}
