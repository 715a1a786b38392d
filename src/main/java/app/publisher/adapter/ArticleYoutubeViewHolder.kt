/*
 * Shows an article editor item as an embedded video player. One YoutubePlayerHelper is built per
 * holder in init on the binding's videoPlayer and the given lifecycle owner, and each bind reuses
 * it to load the item's video and route its events to the edit listener.
 */
package app.publisher.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.article.ArticleEditListener
import app.model.RichArticleItem
import app.publisher.binding.VideoPlayerBinding
import com.ixlalor.community.publisher.R
import media.player.YoutubePlayerHelper

class ArticleYoutubeViewHolder(
    parent: ViewGroup,
    owner: LifecycleOwner,
    callback: ArticleEditListener?
) : BaseArticleViewHolder<VideoPlayerBinding>(parent, R.layout.adapter_item_article_youtube, callback) {
    private var helper: YoutubePlayerHelper

    init {
        this.helper = YoutubePlayerHelper((binding as VideoPlayerBinding).videoPlayer, owner)
    }

    override fun onBindingView(bean: RichArticleItem) {
        super.onBindingView(bean)
        // bean.extend must be a String or the cast throws; the first callback reports the helper
        // as clicked, the second reports a click with null, and the third forwards selection
        // changes.
        helper.loadVideo(
            bean.extend as String,
            {
                callback?.onItemClicked(helper)
            }, {
                callback?.onItemClicked(null)
            }, { selected ->
                callback?.onItemSelectedChanged(helper, selected)
            }
        )
    }

    override fun onSelectionChanged(selected: Boolean) {
    }

    override fun onRecycled() {
    }

    companion object
}
