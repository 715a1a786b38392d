/*
 * Binds an item and the player callback into the layout_comment_detail_item_text layout, with no
 * extra binding steps.
 */
package circle.adapter

import android.view.ViewGroup
import app.binding2.BaseCircleTextBinding
import app.video2.VideoPlayerCallback
import com.ixlalor.community.circle.R

class CommentTextHolder(parent: ViewGroup, handler: VideoPlayerCallback) :
        ArticleBaseHolder<BaseCircleTextBinding>(parent, R.layout.layout_comment_detail_item_text, handler)
