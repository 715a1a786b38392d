/*
 * A RecyclerView for the rich editor that installs its own linear layout manager. While an
 * intercept listener is set, it takes every touch away from its children. It reports qualifying
 * height changes, and after shrinking it asks again, 50 ms later, for a focused RichEditText's
 * focused rect to be shown. Outside view mode, the layout manager scrolls to a focused EditText's
 * focused rect instead of the child's requested rect.
 */
package com.ixlalor.richtext.editor.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.util.AppLogger
import com.ixlalor.richtext.editor.view.widget.RichLinearLayoutManager

class RichRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    companion object

    interface InterceptListener {
        fun onIntercepted()
    }

    /**
     * While this is non-null, every touch is intercepted and handed to it instead of reaching
     * child views.
     */
    var mInterceptListener: InterceptListener? = null
    /**
     * When true, the layout manager keeps the default scroll request; when false, it narrows the
     * request to the focused EditText's rect.
     */
    var isViewMode = true
        get() = field
    var notifyForecastHeightChange: ((height: Int) -> Unit)? = null
    var notifyHeightChange: ((height: Int) -> Unit)? = null
    var localLayoutManager: RichLinearLayoutManager

    fun setInterceptListener(listener: InterceptListener?) {
        mInterceptListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val interceptListener: InterceptListener? = mInterceptListener
        // Returning true claims the gesture for this view for as long as a listener is set.
        return if (interceptListener != null) {
            interceptListener.onIntercepted()
            true
        } else super.onInterceptTouchEvent(ev)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        AppLogger.debugWithTag("RichRecyclerView", "onSizeChanged: From [$oldw, $oldh] -> [$w, $h]")
        super.onSizeChanged(w, h, oldw, oldh)
        // Only widths above 300 px with a non-zero height reach notifyHeightChange.
        if (w > 300 && h != 0) {
            notifyHeightChange?.invoke(h)
        }
        // Only a shrink triggers the re-scroll, and the request is posted 50 ms later rather than
        // run during the size change.
        if (h < oldh) {
            val childAt = localLayoutManager.focusedChild
            if (childAt != null && childAt is RichEditText) {
                val rect = Rect()
                childAt.getFocusedRect(rect)
                postDelayed(Runnable { requestChildRectangleOnScreen(childAt, rect, true) }, 50L)
            }
        }
    }

    init {
        localLayoutManager = object : RichLinearLayoutManager(getContext()) {
            private val focusedRect: Rect = Rect()

            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean
            ): Boolean {
                // In edit mode, a focused EditText's focused rect replaces the requested rect, but
                // only if it is shorter than this view's height; taller rects keep the original
                // request. immediate is always forced to true.
                if (!isViewMode && child is EditText && (child as EditText).hasFocus()) {
                    (child as EditText).getFocusedRect(focusedRect)
                    if (parent.getBottom() - parent.getTop() > focusedRect.height()) {
                        rect.set(focusedRect)
                        AppLogger.debugWithTag(
                            "RichRecyclerView",
                            "requestChildRectangleOnScreen: change  $rect"
                        )
                    }
                }
                return super.requestChildRectangleOnScreen(parent, child, rect, true, focusedChildVisible)
            }
        }
        setLayoutManager(localLayoutManager)
    }
}
