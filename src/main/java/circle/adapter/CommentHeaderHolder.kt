/*
 * Binds an item and the player callback into the layout_comment_detail_header layout, with no
 * extra binding steps.
 */
package circle.adapter

import android.view.ViewGroup
import app.binding2.CirclePostItemBinding
import app.video2.VideoPlayerCallback
import com.ixlalor.community.circle.R

class CommentHeaderHolder(parent: ViewGroup, handler: VideoPlayerCallback) :
        ArticleBaseHolder<CirclePostItemBinding>(parent, R.layout.layout_comment_detail_header, handler)
