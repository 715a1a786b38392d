/*
 * Inflates the following-circle layout; binding of the circle, position and handler is left
 * entirely to the base class.
 */
package circle.viewholder

import android.view.ViewGroup
import app.binding.AbstractCreateCircleBinding
import app.explore.listener.ArticleCounter
import com.ixlalor.community.common.ui.R

class FollowingCircleViewHolder(parent: ViewGroup, mHandler: ArticleCounter) :
    BaseCircleViewHolder<AbstractCreateCircleBinding>(
        parent, R.layout.layout_my_circle_following_circle_layout,
        mHandler,
    ) {}
