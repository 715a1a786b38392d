/*
 * A RecyclerView for editor items whose layout manager shrinks scroll-into-view requests from a
 * focused EditText down to that text's focused rect. When the view gets shorter, it asks again,
 * shortly after, for the focused rich edit text's rect to be shown. Height changes go to a
 * callback, and an intercept listener, when set, takes every touch from the children.
 */
package com.ixlalor.richtext.editor.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.richtext.editor.view.widget.RichLinearLayoutManager
import app.util.AppLogger

class ArticleRichRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    /**
     * Swaps the child's rect for its focused rect only when the parent is taller than that rect,
     * so a tall edit text scrolls to the caret area and not to its whole bounds. The request is
     * always passed on with immediate set to true.
     */
    var localLayoutManager: RichLinearLayoutManager = object : RichLinearLayoutManager(context) {
        private val focusedRect = Rect()
        override fun requestChildRectangleOnScreen(
            parent: RecyclerView, child: View, rect: Rect,
            immediate: Boolean, focusedChildVisible: Boolean
        ): Boolean {
            if (child is EditText && child.hasFocus()) {
                child.getFocusedRect(focusedRect)

                if (parent.bottom - parent.top > focusedRect.height()) {
                    rect.set(focusedRect)
                    AppLogger.debugWithTag(
                        "ArticleRichRecyclerView",
                        "requestChildRectangleOnScreen: change  $rect"
                    )
                }
            }

            return super.requestChildRectangleOnScreen(
                parent, child, rect, true, focusedChildVisible
            )
        }
    }

    var notifyForecastHeightChange: ((Int) -> Unit)? = null

    var notifyHeightChange: ((Int) -> Unit)? = null

    init {
        layoutManager = localLayoutManager
    }

    fun scrollToPositionWithOffset(position: Int, offset: Int) {
        AppLogger.debugWithTag(
            "ArticleRichRecyclerView",
            "scrollToPositionWithOffset: position $position, offset $offset"
        )
        localLayoutManager.scrollToPositionWithOffset(position, offset)
    }

    var mInterceptListener: InterceptListener? = null

    fun setInterceptListener(listener: InterceptListener?) {
        mInterceptListener = listener
    }

    /**
     * With a listener set, every event is intercepted and the children get none of the gesture;
     * without one, normal interception applies.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val interceptor: InterceptListener? = this.mInterceptListener
        if (interceptor == null) {
            return super.onInterceptTouchEvent(e)
        }
        interceptor.onIntercept()
        return true
    }

    private fun requestFocusedRectOnScreen(recyclerView: ArticleRichRecyclerView, view: View, focusedRect: Rect) {
        recyclerView.requestChildRectangleOnScreen(view, focusedRect, true)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        AppLogger.debugWithTag("ArticleRichRecyclerView", "onSizeChanged: From [$oldw, $oldh] -> [$w, $h]")

        super.onSizeChanged(w, h, oldw, oldh)
        // The height is reported only when the width is over 300 and the height is nonzero.
        if (w > 300 && h != 0) {
            notifyHeightChange?.invoke(h)
        }
        // keep the focused text rect visible after the view shrinks
        if (h < oldh) {
            val focusedView = localLayoutManager.focusedChild
            if (focusedView is ArticleRichEditText) {
                val focusedRect = Rect()
                focusedView.getFocusedRect(focusedRect)
                // The focused rect is taken now, and the scroll request is posted to run 50 ms
                // later instead of inside onSizeChanged.
                this.postDelayed({ requestFocusedRectOnScreen(this, focusedView, focusedRect) }, 50)
            }
        }
    }

    interface InterceptListener {
        fun onIntercept()
    }

    companion object
}
