/*
 * Inflates a data-binding layout using the parent without attaching it, and passes the root to the
 * base holder.
 */
package base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingViewHolder<T, DB : ViewDataBinding>(
    // viewGroup 提供 context 和父布局
    viewGroup: ViewGroup,
    layoutId: Int
) : holder.BindingViewHolder<DB>(
    DataBindingUtil.inflate<DB>
        (
        LayoutInflater.from(viewGroup.context),
        layoutId,
        viewGroup,
        false
    ).root
) {

    protected abstract fun bindData(bean: T)

    /**
     * executePendingBindings applies the new data right away rather than on the next frame.
     */
    fun bind(bean: T) {
        bindData(bean)
        binding?.executePendingBindings()
    }
}
