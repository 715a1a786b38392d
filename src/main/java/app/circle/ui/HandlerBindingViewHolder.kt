/*
 * Binds a feed item's data, the shared callback handler and the current adapter position into the
 * layout's data, handler and position variables; the base bind then executes them.
 */
package app.circle.ui

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.card.HomeUiItem
import app.explore.ExploreCallbacks
import com.ixlalor.community.common.ui.BR

open class HandlerBindingViewHolder<DB :ViewDataBinding>(
    parent: ViewGroup,        @LayoutRes layoutResId: Int,val handler: ExploreCallbacks) :
    BindingViewHolder<HomeUiItem<*>, DB>(parent,layoutResId){
    override fun bindItem(bean: HomeUiItem<*>) {
       binding?.setVariable(BR.data,bean.data)
       binding?.setVariable(BR.handler,handler)
        binding?.setVariable(BR.position,bindingAdapterPosition)
    }
}
