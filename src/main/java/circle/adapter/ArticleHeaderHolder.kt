/*
 * Binds an article item and the player callback into the article_item_header layout, with no extra
 * binding steps.
 */
package circle.adapter

import android.view.ViewGroup
import app.binding2.AvatarInfoBaseBinding
import app.video2.VideoPlayerCallback
import com.ixlalor.community.circle.R

class ArticleHeaderHolder(parent: ViewGroup, handler: VideoPlayerCallback) :
        ArticleBaseHolder<AvatarInfoBaseBinding>(parent, R.layout.article_item_header, handler)
