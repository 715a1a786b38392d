package app.base4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list holder that inflates its layout through data binding (not attached: the RecyclerView attaches it).
 */
abstract class BindingViewHolder<T, DB : ViewDataBinding>(parent: ViewGroup, @LayoutRes layoutId: Int) :
    BaseViewHolder(
        DataBindingUtil.inflate<DB>(LayoutInflater.from(parent.context), layoutId, parent, false).root
    ) {

    @get:JvmName("getDataBinding")
    val binding: DB?
        get() = DataBindingUtil.getBinding(itemView)

    protected abstract fun onBindingView(bean: T)

    open fun bind(bean: T) {
        onBindingView(bean)
        // Applies the bindings now, so that a recycled row never shows the previous item.
        binding?.executePendingBindings()
    }
}
