/*
 * Binds post attachments to a square image grid that opens a gallery on tap; the grid shows only
 * when some attachment has type 1, though the whole list is passed to it.
 */
@file:JvmName("ImageGridBinder")

package app.circle.adapter

import androidx.core.view.isVisible
import app.model.AttachmentInfo
import app.model.CircleArticle
import app.post.attachment.GalleryLauncher
import app.util.findActivity
import com.ixlalor.community.common.ui.widget.SquareNineView

fun bind(view: SquareNineView, attachments: List<AttachmentInfo>?, article: CircleArticle?) {
    val imageAttachment = attachments?.firstOrNull { it.type == 1 }
    view.isVisible = imageAttachment != null

    if (imageAttachment != null) {

        view.setImageResources(attachments ?: emptyList())

        // The tapped index picks both the child view used for the shared-element transition and
        // the gallery start position; nothing opens if the context has no activity.
        view.setOnImageClickListener { imageIndex, _ ->
            view.context.findActivity()?.let { activity ->
                val imageView = view.getChildAt(imageIndex)
                GalleryLauncher.open(
                    activity = activity,
                    sharedElement = imageView,
                    list = attachments,
                    circleArticle = article,
                    sourceType = "Post_PostDetails",
                    position = imageIndex,
                    features = 6,
                )
            }
        }
    }
}
