/*
 * Shows a regular moment card with a YouTube player. Each bind sets the lifecycle owner on the
 * binding and loads the article's media into a helper created once per holder, sending clicks and
 * selection changes to the explore callbacks the same way MomentSpecialViewHolder does.
 */
package app.card

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.circle.ui.HandlerBindingViewHolder
import app.explore.ExploreCallbacks
import app.model.CircleArticle
import com.ixlalor.community.common.ui.BR
import com.ixlalor.community.common.ui.R
import app.binding.ThreadBaseBinding
import media.player.YoutubePlayerHelper

class MomentViewHolder(parent: ViewGroup, handlerI: ExploreCallbacks, private val owner: LifecycleOwner) : HandlerBindingViewHolder<ThreadBaseBinding>(parent,
    R.layout.layout_circle_thread_moment_item, handlerI) {
    /**
     * Created once and reused; the non-null cast needs binding set before this initializer runs.
     */
    private var playerHelper = YoutubePlayerHelper((binding as ThreadBaseBinding).youtubePlayer, owner)
    override fun bindItem(bean: HomeUiItem<*>) {
        super.bindItem(bean)
        binding?.setVariable(BR.lifecycleOwner, owner)
        // Data that is not a CircleArticle leaves the helper untouched on that bind.
        if (bean.data is CircleArticle) {
            val post = bean.data as CircleArticle
            playerHelper.loadMedia(post.mediaList, { handler.onItemClicked(playerHelper) }, { handler.onItemClicked(null) }, { click -> handler.onItemSelectedChanged(playerHelper, click) })
        }
    }

}
