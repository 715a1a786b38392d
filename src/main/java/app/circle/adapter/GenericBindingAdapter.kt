/*
 * Pages BindableItem rows into a RecyclerView. Each item's layoutId serves as the view type.
 * onCreateViewHolder inflates that layout and pairs it with the shared presenter. onBindViewHolder
 * hands the holder and handler to the item.
 */
package app.circle.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.comment.BindableItem
import member.presenter.MemberPresenter

/** The paged member list: each BindableItem inflates its own layout and binds itself. */
class GenericBindingAdapter<T : MemberPresenter<D>, D>(
    private val viewModel: T,
    private val bindHandler: (View, D, T) -> Unit
) : PagingDataAdapter<BindableItem<D>, GenericBindingViewHolder<T, D>>(ItemDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericBindingViewHolder<T, D> =
        GenericBindingViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false),
            viewModel
        )

    override fun onBindViewHolder(holder: GenericBindingViewHolder<T, D>, position: Int) {
        // A null item, as Paging gives for a placeholder, leaves the row unbound.
        getItem(position)?.bind(holder, bindHandler)
    }

    /**
     * A null item gives view type 0.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.layoutId ?: 0

    private class ItemDiff<D> : DiffUtil.ItemCallback<BindableItem<D>>() {
        /**
         * Two DataItems match through isSameItem; any other pair matches only when equal.
         */
        override fun areItemsTheSame(oldItem: BindableItem<D>, newItem: BindableItem<D>): Boolean =
            if (oldItem is BindableItem.DataItem<*> && newItem is BindableItem.DataItem<*>) oldItem.isSameItem(newItem)
            else oldItem == newItem

        /**
         * Contents match only when equals holds; otherwise the row is rebound.
         */
        override fun areContentsTheSame(oldItem: BindableItem<D>, newItem: BindableItem<D>): Boolean = oldItem == newItem
    }
}
