/*
 * Binds an item and the player callback into the layout_comment_detail_footer layout, with no
 * extra binding steps.
 */
package circle.adapter

import android.view.ViewGroup
import app.binding2.TextTripleBindingBase
import app.video2.VideoPlayerCallback
import com.ixlalor.community.circle.R

class CommentFooterHolder(parent: ViewGroup, handler: VideoPlayerCallback) :
        ArticleBaseHolder<TextTripleBindingBase>(parent, R.layout.layout_comment_detail_footer, handler)
