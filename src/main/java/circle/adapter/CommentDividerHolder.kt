/*
 * Binds an item and the player callback into the layout_comment_detail_divider layout through an
 * EmptyBinding, and sets nothing else.
 */
package circle.adapter

import android.view.ViewGroup
import app.binding2.EmptyBinding
import app.video2.VideoPlayerCallback
import com.ixlalor.community.circle.R

class CommentDividerHolder(parent: ViewGroup, handler: VideoPlayerCallback) :
        ArticleBaseHolder<EmptyBinding>(parent, R.layout.layout_comment_detail_divider, handler)
