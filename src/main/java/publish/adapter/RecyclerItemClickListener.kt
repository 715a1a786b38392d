/*
 * Turns raw touches on a RecyclerView into item click and long-press callbacks. Every event is fed
 * to a gesture detector, whose listener finds the child view under the touch point and hands that
 * child's view holder to the abstract onItemClick or onItemLongClick.
 */
package publish.adapter

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerItemClickListener(private val mRecyclerView: RecyclerView) : RecyclerView.OnItemTouchListener {

    private val gestureDetector: GestureDetectorCompat = GestureDetectorCompat(mRecyclerView.getContext(), GestureListener())

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        gestureDetector.onTouchEvent(e)
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        // Returning false leaves the events with the RecyclerView and its children, so scrolling
        // and child clicks still work while the detector only watches.
        return false
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {


        override fun onLongPress(e: MotionEvent) {
            // Touches on empty space between items find no child and trigger nothing.
            val child = mRecyclerView.findChildViewUnder(e.x, e.y)
            if (child != null) {
                mRecyclerView.getChildViewHolder(child).let {
                    onItemLongClick(it)
                }

            }
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val child = mRecyclerView.findChildViewUnder(e.x, e.y)
            if (child != null) {
                mRecyclerView.getChildViewHolder(child).let {
                    this@RecyclerItemClickListener.onItemClick(it)
                }
            }
            return true
        }
    }

    abstract fun onItemClick(view: RecyclerView.ViewHolder?)
    abstract fun onItemLongClick(view: RecyclerView.ViewHolder?)
}
