/*
 * Paged adapter for MemberData rows, where each item's layoutId is both its view type and the
 * data-binding layout inflated for it. A bind sets the visible and member variables, flushes them,
 * then lets the holder run the supplied bindHandler with the item and the shared viewModel.
 */
package app.circle.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.gallery.binding.BR
import app.model.MemberData
import androidx.paging.PagingDataAdapter
import member.presenter.MemberPresenter

class BindingListAdapter<T : MemberPresenter<D>,D: MemberData>(
    val viewModel: T,
    private val bindHandler: (itemView: View, item: D, viewModel: T) -> Unit
) :
    PagingDataAdapter<D, BindingHandlerViewHolder<T, D>>(
        GenericDiffCallback()
    ) {


    override fun onBindViewHolder(holder: BindingHandlerViewHolder<T, D>,position: Int) {
        // Paging placeholders come back null and are left unbound.
        val item: D = getItem(position)?:return
        val binding = holder.binding
        binding.setVariable(BR.visible, true)
        binding.setVariable(BR.member, item)
        // Flushing now means the views already show this item when bindHandler runs in bindItem.
        binding.executePendingBindings()
        holder.bindItem(item,viewModel)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingHandlerViewHolder<T, D> {
        return BindingHandlerViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
            ),bindHandler
        )
    }

    override fun getItemViewType(position: Int): Int {
        val key = getItem(position)
        // A placeholder position reports view type 0.
        return key?.layoutId?:0
    }
}
