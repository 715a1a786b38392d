/*
 * Row holder for a circle post that owns one YoutubePlayerHelper on the binding's player view,
 * created once per holder and reused across binds; bind hands the media list to it and routes its
 * three callbacks to the PostMediaListener.
 */
package app.circle.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.model.ExternalMedia
import com.ixlalor.community.circle.ArticleMomentBinding
import media.player.YoutubePlayerHelper
import post.PostMediaListener

class CircleViewHolder(val binding: ArticleMomentBinding, private val owner: LifecycleOwner, private val listener: PostMediaListener) :
    RecyclerView.ViewHolder(binding.root) {

    private var playerHelper: YoutubePlayerHelper = YoutubePlayerHelper(binding.youtubePlayer, owner)

    fun bind(mediaList: List<ExternalMedia>?) {
        playerHelper.loadMedia(mediaList, {
            listener.onItemClicked(playerHelper)
        }, {
            listener.onItemClicked(null)
        }, { isSelected ->
            listener.onItemSelectedChanged(playerHelper, isSelected)
        })
    }
}
