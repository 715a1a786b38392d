/*
 * Sizes the image view to the screen width minus the horizontal margin on both sides, with a
 * height taken from the attachment's proportions. It then binds the item and callback through the
 * base holder.
 */
package circle.adapter

import android.view.ViewGroup
import app.binding2.ImageViewBinding
import app.model.RichArticleItem
import app.model.widthToHeight
import app.util.getScreenWidth
import app.video2.VideoPlayerCallback
import com.ixlalor.community.circle.R

class ArticleImageHolder(parent: ViewGroup, handler: VideoPlayerCallback) :
        ArticleBaseHolder<ImageViewBinding>(parent, R.layout.article_item_image, handler) {

    override fun onBindingView(bean: RichArticleItem) {
        // This is null when the binding or its context is missing; for example, a 1080 px screen
        // with a 32 px margin gives 1080 - 64 = 1016.
        val maxWidth = binding?.run {
            root.context?.run {
                getScreenWidth() - resources.getDimensionPixelOffset(R.dimen.nova_community_horizontal_margin) * 2
            }
        }
        if (maxWidth != null) {
            binding?.imageView?.layoutParams?.apply {
                // If there is no attachment or widthToHeight returns null, the params are left as
                // they were, so a recycled view keeps its earlier size.
                val height = bean.attachment?.widthToHeight(maxWidth)
                if (height != null) {
                    this.width = maxWidth
                    this.height = height.toInt()
                }
            }
        }
        super.onBindingView(bean)
    }
}
