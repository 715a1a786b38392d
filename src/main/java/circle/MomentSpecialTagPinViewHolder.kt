/*
 * View holder for a pinned moment item with a YouTube player. One YoutubePlayerHelper is built per
 * holder from the bound player view and the owner, and it is reused on every bind. bindItem passes
 * the owner to the layout and loads the article's media, sending player events to the handler.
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
import com.ixlalor.community.common.ui.databinding.LayoutCircleThreadMomentSpecicalTagPinItemBinding
import media.player.YoutubePlayerHelper

class MomentSpecialTagPinViewHolder(parent: ViewGroup, handlerI: ExploreCallbacks, private val owner: LifecycleOwner) :
    HandlerBindingViewHolder<LayoutCircleThreadMomentSpecicalTagPinItemBinding>(parent, R.layout.layout_circle_thread_moment_specical_tag_pin_item, handlerI){

    private var playerHelper : YoutubePlayerHelper

    init {
        val player = (binding as LayoutCircleThreadMomentSpecicalTagPinItemBinding).youtubePlayer
        playerHelper = YoutubePlayerHelper(player, owner)
    }


    override fun bindItem(bean: HomeUiItem<*>) {
        super.bindItem(bean)
        binding?.setVariable(BR.owner, owner)

        // Items whose data is not a CircleArticle skip loadMedia.
        if (bean.data is CircleArticle){
            // The first callback reports the helper as clicked, the second reports null, and the
            // third forwards the new selection p together with the helper.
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
