/*
 * Shared view holder that binds a circle, its position and the ArticleCounter handler into a
 * data-binding layout.
 */
package circle.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.circle.ui.BindingViewHolder
import app.explore.listener.ArticleCounter
import app.model.CircleJoinedData
import com.ixlalor.community.common.ui.BR

open class BaseCircleViewHolder<DB : ViewDataBinding>(
    parent: ViewGroup,
    @LayoutRes layoutRes: Int,
    private val mHandler: ArticleCounter,
) :
    BindingViewHolder<Any, DB>(parent, layoutRes) {

    override fun bindItem(bean: Any) {
        // Only a Pair is accepted; any other bean throws ClassCastException here.
        bindBean(bean as Pair<CircleJoinedData, Int>)
    }

    protected open fun bindBean(bean: Pair<CircleJoinedData, Int>) {
        // If there is no binding, none of the three variables is set.
        binding?.setVariable(BR.circle, bean.first)
        binding?.setVariable(BR.position, bean.second)
        binding?.setVariable(BR.handler, mHandler)
    }
}
