/*
 * View holder for the plain pinned moment layout, with the same player setup as the special
 * variant. The helper is created once in init, and each bind exposes the owner to the binding. For
 * CircleArticle data, bindItem also loads the media list, routing clicks and selection changes to
 * the handler.
 */
package circle

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.card.HomeUiItem
import app.circle.ui.HandlerBindingViewHolder
import app.explore.ExploreCallbacks
import app.model.CircleArticle
import com.ixlalor.community.common.ui.BR
import com.ixlalor.community.common.ui.R
import com.ixlalor.community.common.ui.databinding.LayoutCircleThreadMomentTagPinItemBinding
import media.player.YoutubePlayerHelper

class MomentTagPinViewHolder(parent: ViewGroup, handlerI: ExploreCallbacks, private val owner: LifecycleOwner) :
    HandlerBindingViewHolder<LayoutCircleThreadMomentTagPinItemBinding>(parent, R.layout.layout_circle_thread_moment_tag_pin_item, handlerI){

    private var playerHelper : YoutubePlayerHelper

    init {
        val player = (binding as LayoutCircleThreadMomentTagPinItemBinding).youtubePlayer
       playerHelper = YoutubePlayerHelper(player, owner)

    }

    override fun bindItem(bean: HomeUiItem<*>) {
        super.bindItem(bean)
        binding?.setVariable(BR.owner, owner)

        // Other data types skip loadMedia.
        if (bean.data is CircleArticle){
            playerHelper.loadMedia( (bean.data as CircleArticle).mediaList,
                {
                    handler.onItemClicked(playerHelper)
                },{
                    handler.onItemClicked(null)
                },{ p ->
                    handler.onItemSelectedChanged(playerHelper, p)
                })
        }
    }

}
