/*
 * Sets the comment image's height from the attachment's proportions, sized to the screen width
 * minus the image's own start and end margins. It then binds through the base holder. The width is
 * left as the layout defines it.
 */
package circle.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BaseCircleImageBinding
import app.model.RichArticleItem
import app.model.widthToHeight
import app.util.getScreenWidth
import app.video2.VideoPlayerCallback
import com.ixlalor.community.circle.R

class CommentImageHolder(parent: ViewGroup, handler: VideoPlayerCallback) :
        ArticleBaseHolder<BaseCircleImageBinding>(parent, R.layout.layout_comment_detail_item_image, handler) {

    override fun onBindingView(bean: RichArticleItem) {
        val maxWidth = binding?.run {
            root.context?.run {
                // The image's layout params must be RecyclerView.LayoutParams, or the cast throws;
                // for example, a 1080 px screen with 16 px margins gives 1048.
                val mlp = image.layoutParams as RecyclerView.LayoutParams
                getScreenWidth() - mlp.marginEnd - mlp.marginStart
            }
        }
        if (maxWidth != null) {
            binding?.image?.layoutParams?.apply {
                // If there is no attachment or the result is null, the earlier height stays.
                val height = bean.attachment?.widthToHeight(maxWidth)
                if (height != null) {
                    this.height = height.toInt()
                }
            }
        }
        super.onBindingView(bean)
    }
}
