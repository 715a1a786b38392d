/*
 * Decides whether an article can be published and whether the post button should be enabled. It
 * reads the bound editor, image picker and video views along with the attachment adapter and the
 * view models. validatePublish walks its checks in a fixed order, shows a toast for the first one
 * that fails and returns false; it returns true only when none fail. updateSaveState instead
 * pushes a silent readiness flag to the view model, and only while the moment detail enables text
 * change listening.
 */
package publish.ui

import android.content.Context
import androidx.core.view.isVisible
import app.base.BaseApp
import app.gallery.showResToast
import app.publisher.binding.ArticlePublisherBindingBase
import app.util.LoginChecker
import app.util.textLength
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import com.ixlalor.community.publisher.R
import com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel
import publish.adapter.AttachmentAdapter

class PublishChecker(
    private val context: Context,
    private val adapter: AttachmentAdapter,
    private val viewModel: PublishArticleViewModel,
    private val globalViewModel: GlobalViewModel,
    private val binding: ArticlePublisherBindingBase
) {
    /**
     * True when a circle is selected, or when any text, shown image attachment or shown video is
     * present.
     */
    fun hasAnyContent() = isCircleSelected() || hasAttachments()

    /**
     * Order decides which toast is seen: network first, then circle, then the permission step,
     * then over-limit before empty content, and upload progress last.
     */
    fun validatePublish(): Boolean = when {
        !LoginChecker.isNetworkConnected(BaseApp.getInstance()) -> {
            context.showResToast(R.string.no_network)
            false
        }

        !isCircleSelected() -> {
            context.showResToast(R.string.nova_community_publisher_select_circle)
            false
        }

        // This step passes when the circle is marked new, the permission check passes or a moment
        // draft exists.
        !hasBlockingState() -> {
            context.showResToast(R.string.nova_community_publisher_publish_no_post_hints)
            false
        }

        isContentOverLimit() -> {
            context.showResToast(R.string.nova_community_publisher_content_exceeded)
            false
        }

        isContentEmpty() -> {
            context.showResToast(R.string.nova_community_publisher_content_empty)
            false
        }

        !arePicturesUploaded() -> {
            context.showResToast(R.string.nova_community_publisher_pictures_uploading)
            false
        }

        !isVideoUploaded() -> {
            context.showResToast(R.string.publisher_publish_video_not_upload_tips)
            false
        }

        else -> true
    }

    fun updateSaveState() {
        if (viewModel.momentDetail?.isEnableTextChangeListener == true) {
            // Readiness here needs only a selected circle and valid media, not the network,
            // permission or length checks of validatePublish.
            viewModel.setPostEnableEvent(isReadyToSubmit())
        }
    }

    private fun hasAttachments(): Boolean {
        // Images and video count only while their containers are visible, so adapter attachments
        // behind a hidden picker are ignored.
        val noEditorText = binding.momentEditor.text.isNullOrBlank()
        val noImages = !(binding.imagePicker.isVisible && adapter.hasAttachments())
        val noVideo = !(binding.flVideo.isVisible &&
                (binding.videoNormal.isVisible || binding.videoYoutube.isVisible))
        return !(noEditorText && noImages && noVideo)
    }

    private fun canSaveDraft() = viewModel.hasMomentDraft()

    private fun isContentEmpty(): Boolean {
        // A null result from textLength counts as 0.
        val textLength = textLength(binding.momentEditor.text.toString(), true) ?: 0
        // Empty means no text, no attachment in the adapter and empty poll data; unlike
        // hasAttachments, this ignores view visibility.
        return textLength == 0 && !adapter.hasAttachments() && viewModel.isPollDataEmpty()
    }

    /**
     * A missing moment detail or permission object passes; otherwise the fixed flag value is
     * checked through hasPermission.
     */
    private fun checkUserFlags(): Boolean =
        viewModel.momentDetail?.permission == null || viewModel.momentDetail?.permission!!.hasPermission(
            4398046511104L)

    /**
     * Checks if the publish button is in a states so that it can be clicked.
     */
    private fun hasBlockingState(): Boolean = isLocked() || checkUserFlags() || canSaveDraft()

    /**
     * An user can publish a post in an  community only after selecting the community.
     */
    private fun isCircleSelected(): Boolean {
        // A null moment detail or circle yields false.
        return viewModel.momentDetail?.circleJoinedDTO?.hasValidId() ?: false
    }

    /**
     * Verify whether the post is ready to be published.
     */
    private fun isReadyToSubmit(): Boolean = isCircleSelected() && isMediaValid()

    /**
     * media, can only be test file.
     * video,pictures, if it's not null, must be uploaded finish.
     */
    private fun isMediaValid() = when {
        // Branches are tried in order, so a visible picker with attachments decides alone and
        // video is not examined; with neither shown, non-blank editor text is required.
        binding.imagePicker.isVisible && adapter.hasAttachments() -> adapter.isAllUploaded()
        binding.flVideo.isVisible -> {
            when {
                binding.videoNormal.isVisible -> {
                    // A normal video counts once the poll data preview flag is set; null poll data
                    // or a null flag gives false.
                    viewModel.pollData?.previewVisible?.get() ?: false
                }

                binding.videoYoutube.isVisible -> {
                    viewModel.momentData != null
                }

                else -> true
            }
        }

        else -> {
            !binding.momentEditor.text.isNullOrBlank()
        }
    }

    /**
     * returns true if the content length is more than max allowed.
     */
    private fun isContentOverLimit(): Boolean {
        val length = textLength(binding.momentEditor.text.toString(), true) ?: 0
        // With no global settings or no limit, the ceiling is Int.MAX_VALUE, so no text counts as
        // over the limit.
        return length > (globalViewModel.getOrLoadGlobalSettings()?.momentContentLimit
            ?: Int.MAX_VALUE)
    }

    /**
     * returns false while any shown image attachment is not uploaded yet.
     */
    private fun arePicturesUploaded(): Boolean {
        return if (binding.imagePicker.isVisible && adapter.hasAttachments()) {
            adapter.isAllUploaded()
        } else {
            true
        }
    }

    private fun isVideoUploaded(): Boolean =
        !(binding.flVideo.isVisible && binding.videoNormal.isVisible) || viewModel.pollData?.previewVisible?.get() == true

    /**
     * A missing moment detail counts as not locked.
     */
    private fun isLocked() = viewModel.momentDetail?.isNewCircle() == true

}
