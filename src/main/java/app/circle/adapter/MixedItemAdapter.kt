/*
 * Each CircleListItem supplies its layoutId as the view type. The holder inflates that layout with
 * data binding, and convert sets the item as BR.item and applies it at once.
 */
package app.circle.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.comment.CircleListItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ixlalor.community.circle.BR

/** The join-request list: each item binds its own layout, the request as BR.item. */
class MixedItemAdapter : BaseQuickAdapter<CircleListItem, DataBindingViewHolder>(0), LoadMoreModule {

    /**
     * Items that share a layoutId share recycled holders.
     */
    override fun getDefItemViewType(position: Int): Int = getItem(position).layoutId

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder =
        DataBindingViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        )

    override fun convert(holder: DataBindingViewHolder, item: CircleListItem) {
        // A holder without a binding is left unbound.
        holder.getBinding<ViewDataBinding>()?.apply {
            setVariable(BR.item, item)
            // Binds now rather than on the next frame, so a recycled row does not keep the
            // previous item's values.
            executePendingBindings()
        }
    }
}
