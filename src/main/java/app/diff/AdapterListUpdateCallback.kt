/*
 * Shifts DiffUtil update positions from list coordinates to adapter coordinates by adding the
 * header count, so notifications hit the right rows when a BaseQuickAdapter shows headers.
 */
package app.diff

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import androidx.recyclerview.widget.ListUpdateCallback

/**
 * 用于给 RecyclerView.Adapter 进行列表更新使用的 callback，位置会加上 header 的数量
 */
class AdapterListUpdateCallback(private val mAdapter: BaseQuickAdapter<*, *>) : ListUpdateCallback {
    override fun onInserted(position: Int, count: Int) {
        mAdapter.notifyItemRangeInserted(position + mAdapter.headerLayoutCount, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        val loadMoreController = if (mAdapter is LoadMoreModule) mAdapter.loadMoreModule else null
        // When a load-more view exists and the adapter reports zero items, the removed range grows
        // by one so the load-more row goes too; with 2 headers, removing 3 items at 0 notifies 4
        // removals starting at 2.
        if (loadMoreController != null && loadMoreController.hasLoadMoreView() && mAdapter.getItemCount() == 0) {
            // 移除以后没有其他 item 了，loadMoreView 也一起移除
            mAdapter.notifyItemRangeRemoved(position + mAdapter.headerLayoutCount, count + 1)
        } else {
            mAdapter.notifyItemRangeRemoved(position + mAdapter.headerLayoutCount, count)
        }
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        mAdapter.notifyItemMoved(fromPosition + mAdapter.headerLayoutCount, toPosition + mAdapter.headerLayoutCount)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        mAdapter.notifyItemRangeChanged(position + mAdapter.headerLayoutCount, count, payload)
    }
}
