/*
 * Drives grid drag-and-drop for an attachment list through ItemTouchHelper and forwards each step
 * to a DragListener. getMovementFlags enables four-direction drag without swipe for grid layouts.
 * onMove splits a jump into adjacent swaps. onSelectedChanged and clearView bracket a drag by
 * toggling the listener's drag flag and by scaling the dragged view up and back.
 */
package publish.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import publish.adapter.AttachmentAdapter

/**
 * <p> 提供拖动Item回调，以及其他选中图片监听
 */
class ArticleItemTouchCallback : ItemTouchHelper.Callback() {
    private var dragFlags: Int = 0
    private var swipeFlags: Int = 0
    private var controller: DragListener? = null

    override fun getMovementFlags(rv: RecyclerView, viewHolder: ViewHolder): Int {
        // For other layout managers the fields keep their earlier values, which start at 0, so no
        // movement is allowed until a grid has been seen.
        if (rv.layoutManager is GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            swipeFlags = 0
        }
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        rv: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder
    ): Boolean {
        var from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (viewHolder is AttachmentAdapter.AddImageViewHolder ||
            target is AttachmentAdapter.AddImageViewHolder) {  // if the AddImageViewHolder is pressed, disable the drag movement
            return false
        }
        // Reports the move as single steps: from 2 to 5 gives (2,3), (3,4), (4,5); from 5 to 2
        // gives (5,4), (4,3), (3,2); equal positions report nothing but still return true.
        if (from < to) {
            while (from < to) {
                val next = from + 1
                controller?.onItemMoved(from, next)
                from = next
            }
        } else {
            val min = to + 1
            while (from >= min) {
                controller?.onItemMoved(from, from - 1)
                from--
            }
        }
        return true
    }

    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
            controller?.setDragEnabled(true)
        }
        // The selected view grows to 1.14x at 0.8 alpha over 150 ms; clearView reverses this.
        viewHolder?.itemView?.let { view ->
            view.animate()
                .scaleX(1.14f)
                .scaleY(1.14f)
                .alpha(0.8f)
                .apply {
                    duration = 150
                    start()
                }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(rv: RecyclerView, viewHolder: ViewHolder) {
        super.clearView(rv, viewHolder)
        // Runs on each drag release after ItemTouchHelper has reset the view: drag is disabled
        // first, then the end is reported.
        endSelection()
        controller?.onDragEnd()
        viewHolder.itemView?.let { view ->
            view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .apply {
                    duration = 150
                    start()
                }
        }
    }

    private fun endSelection() {
        controller?.setDragEnabled(false)
    }

    override fun isLongPressDragEnabled(): Boolean {
        // Drag never starts from a long press, so it must be started by calling startDrag on the
        // ItemTouchHelper.
        return false
    }

    override fun getAnimationDuration(
        recyclerView: RecyclerView,
        animationType: Int,
        animateDx: Float,
        animateDy: Float
    ): Long {
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
    }

    /**
     * Left empty; grid layouts set no swipe flags.
     */
    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
    }

    fun setController(controller: DragListener?) {
        this.controller = controller
    }

    /**
     * Item选中监听
     */
    interface DragListener {
        fun onItemMoved(fromPosition: Int, toPosition: Int)

        fun setDragEnabled(enable: Boolean)
        fun onDragEnd()
    }
}
