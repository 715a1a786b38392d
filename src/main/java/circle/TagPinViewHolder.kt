/*
 * Holder for pinned article tag items that only inflates its layout and passes the callbacks to
 * its base class.
 */
package circle

import android.view.ViewGroup
import app.circle.ui.HandlerBindingViewHolder
import app.explore.ExploreCallbacks
import com.ixlalor.community.common.ui.R
import app.binding.LayoutCircleThreadArticleTagPinItemBinding

class TagPinViewHolder(parent: ViewGroup, handlerI: ExploreCallbacks, ) :
    HandlerBindingViewHolder<LayoutCircleThreadArticleTagPinItemBinding>(parent, R.layout.layout_circle_thread_article_tag_pin_item, handlerI){


}
