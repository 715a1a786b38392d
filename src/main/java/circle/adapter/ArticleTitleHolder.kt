/*
 * Binds an article item and the player callback into the article_item_title layout, with no
 * further binding steps.
 */
package circle.adapter

import android.view.ViewGroup
import app.binding2.CommentTextBinding
import app.video2.VideoPlayerCallback
import com.ixlalor.community.circle.R

class ArticleTitleHolder(parent: ViewGroup, handler: VideoPlayerCallback) :
        ArticleBaseHolder<CommentTextBinding>(parent, R.layout.article_item_title, handler)
