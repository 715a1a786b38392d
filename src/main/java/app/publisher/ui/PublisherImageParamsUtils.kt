/*
 * Sizes an ImageView in the publisher to the available content width and a height that keeps the
 * attachment's aspect ratio. setImageParams takes the remote path when the attachment has
 * attachmentInfoDTO and the local path otherwise, including when attachment itself is null.
 */
package app.publisher.ui

import android.view.ViewGroup
import android.widget.ImageView
import app.model.Attachment
import app.model.AttachmentInfo
import app.model.LocalAttachment
import app.model.widthToHeight
import app.util.AppLogger
import app.util.getScreenWidth
import com.ixlalor.community.publisher.R

object PublisherImageParamsUtils {

    private const val TAG = "PublisherImageParamsUtils"

    private fun getImageWidth(isPollOption: Boolean, imageView: ImageView): Int {
        val context = imageView.context
        // Screen width minus the horizontal margin, taken four times for poll options and twice
        // otherwise; a 1080 px screen with a 48 px margin gives 888 for a poll option and 984 for
        // other images.
        return context.getScreenWidth() - context.resources.getDimensionPixelOffset(R.dimen.nova_community_horizontal_margin) * if (isPollOption) 4 else 2
    }

    fun setImageParams(isPollOption: Boolean, imageView: ImageView, attachment: Attachment?) {
        val width = getImageWidth(isPollOption, imageView)
        attachment?.attachmentInfoDTO?.let {
            setRemoteImageParams(width, imageView, it)
        } ?: run {
            setLocalImageParams(width, imageView, attachment?.localAttachmentInfo)
        }
    }

    private fun setLocalImageParams(
        width: Int,
        imageView: ImageView,
        localAttachmentInfo: LocalAttachment?
    ) {
        // Scales the source height by width / sourceWidth, so width 1000 with a 2000x1500 source
        // gives 750. A null localAttachmentInfo throws on !! and is caught, giving height 0.
        val height = try {
            if (width == localAttachmentInfo!!.sourceWidth) {
                localAttachmentInfo.sourceHeight
            } else {
                (width.toFloat() / localAttachmentInfo.sourceWidth * localAttachmentInfo.sourceHeight).toInt()
            }
        } catch (e: Exception) {
            AppLogger.errorWithThrowable(
                TAG,
                "setImageParamsForLocal error",
                e
            )
            0
        }

        // A non-positive width or height falls back to MATCH_PARENT by WRAP_CONTENT so the view
        // still lays out.
        if (width > 0 && height > 0) {
            imageView.layoutParams.apply {
                this.width = width
                this.height = height
            }
        } else {
            imageView.layoutParams.apply {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun setRemoteImageParams(
        width: Int,
        imageView: ImageView,
        attachmentInfo: AttachmentInfo?
    ) {
        // When attachmentInfo is null or widthToHeight returns null, the layout params are left as
        // they were.
        val height = attachmentInfo?.widthToHeight(width)
        imageView.layoutParams.apply {
            if (height != null) {
                this.width = width
                this.height = height
            }
        }
    }
}
