/*
 * Inflates the create-circle layout and relies on the base class to bind the circle, position and
 * handler.
 */
package circle.viewholder

import android.view.ViewGroup
import app.binding.AvatarNameBindingBase
import app.explore.listener.ArticleCounter
import com.ixlalor.community.common.ui.R

class CreateCircleViewHolder(parent: ViewGroup, mHandler: ArticleCounter) :
    BaseCircleViewHolder<AvatarNameBindingBase>(
        parent,
        R.layout.layout_my_circle_create_circle_layout,
        mHandler,
    )
