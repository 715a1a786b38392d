/*
 * A vertical list that decides, gesture by gesture, whether to keep a horizontal drag or leave it
 * to a nested scroller. On down it records local and screen positions and stops ancestors from
 * intercepting. On move, a mostly horizontal drag past the touch slop is checked against direct
 * children that are or contain a pager, RecyclerView or list. A hit sets isNotIntercept, so
 * onInterceptTouchEvent passes the events through; a miss lets ancestors intercept again. Up or
 * cancel clears the flag.
 */
package com.ixlalor.community.circle.ui.widget

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.util.AppLogger

/**
 * 水平滑动落在可滚动的子视图上时不拦截事件，交给子视图处理
 */
class HomeRecyclerView : RecyclerView {

    private var downX: Int = 0
    private var downY: Int = 0
    /**
     * These are the screen coordinates of the down event, compared against the children's
     * on-screen bounds. downX and downY are view-local and are used only for move deltas.
     */
    private var rawDownX:Float = 0.0f
    private var rawDownY:Float = 0.0f
    /**
     * Set during a move when the drag belongs to a nested scroller. It is read by
     * onInterceptTouchEvent and cleared on up or cancel.
     */
    private var isNotIntercept = false
    private var isVerticalScroll = false //是否竖直方向滑动
    private var touchSlop: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Builds the view's rectangle in screen coordinates so it matches rawX and rawY. For example,
     * a 300x200 view at (40, 500) gives left 40, top 500, right 340, bottom 700.
     */
    private fun boundsOnScreen(view: View): RectF {
        val rect = RectF()
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        rect.left = location[0].toFloat()
        rect.top = location[1].toFloat()
        rect.right = (location[0] + view.width).toFloat()
        rect.bottom = (location[1] + view.height).toFloat()
        return rect
    }

    private fun isTouchInNestedScroller(): Boolean {
        val numberOfScrollable = childCount
        var touch = false
        for (pos in 0 until numberOfScrollable) {
            if (isTouchInChild(pos)) {
                touch = true
                break
            }
        }
        return touch
    }

    private fun isScrollableView(child: View): Boolean {
        return child is ViewPager
                || child is ViewPager2
                || child is RecyclerView
                || child is android.widget.AbsListView
    }

    private fun isPointInView(x: Float, y: Float, view: View) = boundsOnScreen(view).contains(x, y)

    /**
     * Only children that are, or directly contain, a scrollable view count. The hit test uses the
     * whole child's bounds, not the scrollable view's own bounds.
     */
    private fun isTouchInChild(pos: Int): Boolean {
        val child = getChildAt(pos)
        return if (hasScrollableDescendant(child)) {
            isPointInView(rawDownX, rawDownY, child)
        } else {
            false
        }
    }

    /**
     * Checks the child itself and its immediate children only. Deeper descendants are not
     * searched.
     */
    private fun hasScrollableDescendant(child: View): Boolean {
        var out = false
        if (isScrollableView(child)) {
            out = true
        } else if (child is ViewGroup) {
            val group = child
            val numberOfChild = group.childCount
            for (i in 0 until numberOfChild) {
                val view = group.getChildAt(i)
                if (isScrollableView(view)) {
                    out = true
                    break
                }
            }
        }
        return out
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                rawDownX = ev.rawX
                rawDownY = ev.rawY
                // Every gesture starts with ancestors blocked from intercepting. The move branch
                // may release them later.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                val deltaX = x - downX
                val deltaY = y - downY

                // Ties count as horizontal: with deltaX 10 and deltaY 10, the drag takes the else
                // branch.
                isVerticalScroll = Math.abs(deltaX) < Math.abs(deltaY)
                //判断是竖直方向滑动还是水平方向滑动
                if (isVerticalScroll) {
                    if (Math.abs(deltaX) >= touchSlop) {
                        isNotIntercept = false
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else {
                    if (Math.abs(deltaX) >= touchSlop) {
                        // Example: slop 8, down at raw (100, 600) inside a child wrapping a
                        // ViewPager, then a move with deltaX 12. The flag is set, so this view
                        // stops intercepting and the pager gets the drag.
                        if (isTouchInNestedScroller()) {
                            AppLogger.errorWithTag("HomeRecyclerView","dispatchTouchEvent intercept isNotIntercept = "+isNotIntercept)
                            parent.requestDisallowInterceptTouchEvent(true)
                            isNotIntercept = true
                        } else {
                            isNotIntercept = false
                            AppLogger.errorWithTag("HomeRecyclerView","dispatchTouchEvent not intercept isNotIntercept = "+isNotIntercept)
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }

            // Resets so the next gesture starts with the flag cleared and interception allowed.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isNotIntercept = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * 处理事件分发机制 true 拦截自己的事件，false 不拦截 向下分发
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        AppLogger.errorWithTag("HomeRecyclerView","onInterceptTouchEvent isNotIntercept = "+ isNotIntercept)
        // While the flag is set, RecyclerView's own intercept logic is skipped entirely, leaving
        // the events to the children.
        return if (isNotIntercept) {
            false
        } else {
            super.onInterceptTouchEvent(e)
        }
    }

    companion object{

    }
}
