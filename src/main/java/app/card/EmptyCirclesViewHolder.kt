/*
 * Empty-circles card that, on each bind, gives its explore view a click listener routing to the
 * circle display list through the Router.
 */
package app.card

import android.view.View
import android.view.ViewGroup
import app.circle.ui.HandlerBindingViewHolder
import app.explore.ExploreCallbacks
import com.ixlalor.community.common.ui.R
import app.binding.EmptyStateBaseBinding
import com.xiaojinzi.component.impl.Router

class EmptyCirclesViewHolder(parent: ViewGroup, handlerI: ExploreCallbacks) : HandlerBindingViewHolder<EmptyStateBaseBinding>(parent,
    R.layout.layout_empty_circles_view, handlerI) {
    override fun bindItem(bean: HomeUiItem<*>) {
        super.bindItem(bean)
        // Runs on every bind and replaces any earlier listener; a null binding or explore view
        // skips it silently.
        binding?.exploreView?.setOnClickListener {
            openCircleList(it)
        }
    }

    private fun openCircleList(view: View) {
        Router.with(view.context).hostAndPath("circle/displayList").forward()
    }
}
