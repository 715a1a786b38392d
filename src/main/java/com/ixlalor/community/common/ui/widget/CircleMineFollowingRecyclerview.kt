/*
 * Lets a horizontal list nested in a scrolling parent decide, gesture by gesture, whether it or
 * the parent handles the touch. dispatchTouchEvent claims the gesture on down, then on each move
 * compares the drag with the touch slop: a mostly vertical drag is handed back to the parent, and
 * a horizontal drag stays with the list except a rightward one at the very start of the list. Each
 * decision is also reported through onHorizontalScroll, true while the list keeps the touch.
 * firstVisiblePosition, used for the start check, is refreshed by a scroll listener added in
 * onFinishInflate whenever scrolling comes to rest.
 */
package com.ixlalor.community.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CircleMineFollowingRecyclerview : RecyclerView {
    /**
     * Down position in whole pixels, the origin for every move delta until the next down.
     */
    private var downX: Int = 0
    private var downY: Int = 0
    /**
     * First visible adapter position as of the last idle scroll state; 0 before any scroll.
     */
    private var firstVisiblePosition: Int = 0

    private var isSwipeRight: Boolean = false
    private var isVerticalScroll: Boolean = false

    private var horizontalScrollListener: ((Boolean) -> Unit)? = null
    private var touchSlop: Int = 0

    /**
     * Called with true when the list keeps the gesture and false when it lets the parent
     * intercept.
     */
    var onHorizontalScroll : ((Boolean) -> Unit)?
        get() = horizontalScrollListener
        set(value) {horizontalScrollListener = value}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * touchSlop is the platform's scaled distance a drag must pass before it counts as a scroll.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val viewConfiguration: ViewConfiguration = ViewConfiguration.get(context)
        touchSlop = viewConfiguration.scaledTouchSlop
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // ev.action is compared whole, so pointer down and up events of extra fingers match no
        // branch.
        when(ev.action){
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                horizontalScrollListener?.invoke(true)
                // Claiming the gesture on down keeps the parent from intercepting before the drag
                // direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                val diffX = moveX - downX
                val diffY = moveY - downY
                val absDiffX = abs(diffX)
                val absDiffY = abs(diffY)

                isSwipeRight = diffX > 0
                // Equal distances on both axes count as horizontal.
                isVerticalScroll = absDiffX < absDiffY


                // Below the slop neither branch changes anything, so the claim made on down still
                // holds.
                if (isVerticalScroll) {
                    if(absDiffY >= touchSlop){
                        horizontalScrollListener?.invoke(false)
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else {
                    if(absDiffX >= touchSlop) { // 判定为水平滑动的阈值  触发为水平滑动
                        // At the first item, scrolled fully back, a right swipe cannot scroll the
                        // list further, so the parent gets it.
                        if (firstVisiblePosition == 0 && !canScrollHorizontally(-1)) {
                            // Direction is measured from the down point: with slop 24, down at
                            // x=100 and a move to x=130 is a right swipe released to the parent,
                            // while a move to x=70 keeps it in the list.
                            if (isSwipeRight) {
                                horizontalScrollListener?.invoke(false)
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                horizontalScrollListener?.invoke(true)
                                parent.requestDisallowInterceptTouchEvent(true)
                            }
                        } else {
                            horizontalScrollListener?.invoke(true)
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
            // The end of a gesture always hands control back, so the next one starts from the down
            // branch.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                horizontalScrollListener?.invoke(false)
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        // The event is always passed on; the code above only steers whether the parent may
        // intercept.
        return super.dispatchTouchEvent(ev)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        //判断第一条数据可见view的position
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Requires a LinearLayoutManager; the cast runs on every scroll state change.
                val linearLayoutManager: LinearLayoutManager = layoutManager as LinearLayoutManager
                // Only the idle state updates the position, so during a scroll the value from the
                // last rest is used.
                if (newState == SCROLL_STATE_IDLE) {
                    firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                }
            }
        })
    }


}
