/*
 * Inflates a data-binding layout as the row view for the base holder; bind runs the subclass's
 * bindItem and then executes pending bindings so the views show the item at once.
 */
package app.circle.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingViewHolder<T,DB:ViewDataBinding>(viewGroup: ViewGroup,@LayoutRes layoutId:Int):app.ui.holder.BindingViewHolder<DB>(
    DataBindingUtil.inflate<DB>(
        LayoutInflater.from(viewGroup.context),layoutId,viewGroup,false).root){
    fun bind(bean:T){
        bindItem(bean)
        binding?.executePendingBindings()
    }
    protected abstract fun bindItem(bean: T)
}
