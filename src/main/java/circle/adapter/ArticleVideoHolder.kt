/*
 * Binds an article item and the player callback into the article_item_video_normal layout, and
 * also gives that layout a lifecycle owner.
 */
package circle.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.binding2.ArticleItemVideoNormalBinding
import app.model.RichArticleItem
import app.video2.VideoPlayerCallback
import com.ixlalor.community.circle.BR
import com.ixlalor.community.circle.R

class ArticleVideoHolder(parent: ViewGroup, handler: VideoPlayerCallback, private val owner: LifecycleOwner) :
        ArticleBaseHolder<ArticleItemVideoNormalBinding>(parent, R.layout.article_item_video_normal, handler) {

    override fun onBindingView(bean: RichArticleItem) {
        // The owner is set after the shared variables, and it is the same instance from
        // construction for every item this holder binds.
        super.onBindingView(bean)
        binding?.setVariable(BR.lifecycleOwner, owner)
    }
}
