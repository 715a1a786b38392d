/*
 * Checks the view model's rich article items in a fixed order before publishing and stops at the
 * first failure, showing a toast and returning false. Item 0 is read as the header holding the
 * circle, item 1 as the title and later items as body content, so a list of fewer than three items
 * fails the circle and title checks. The image and video checks also scroll the recycler view to
 * the first item that has no upload result. In article mode the body-content check is skipped, and
 * the poll and attachment checks are handed to PublisherArticleDataUtils with callbacks.
 */
package publish.ui

import android.content.Context
import app.base.BaseApp
import app.model.RichArticleItem
import app.publisher.ui.PublisherArticleDataUtils
import app.util.AppLogger
import app.util.LoginChecker
import app.util.showToastRes
import com.ixlalor.community.publisher.R
import com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel
import com.ixlalor.richtext.editor.view.ArticleRichRecyclerView

/**
* Validates an article before it is published.
*/
internal class ArticlePublishHelper(
    private val context: Context,
    private val recyclerView: ArticleRichRecyclerView,
    private val viewModel: PublishArticleViewModel
) {

    /**
     * Checks network, circle, post permission, title, content, uploads and, for polls, the poll items.
     * Shows a toast and returns false at the first failed check.
     */
    fun checkPublishAllowed(isPublishArticle: Boolean = false): Boolean {
        // The network check runs first, so an offline user with an empty draft sees only the
        // network toast.
        if (!LoginChecker.isNetworkAvailable(BaseApp.instance)) {
            context.showToastRes(R.string.no_network)
            return false
        }
        // Every later check reads this same list, which is taken once from the view model.
        val items = viewModel.richItems
        if (!isChooseCircle(items)) {
            context.showToastRes(R.string.nova_community_publisher_select_circle)
            return false
        }
        // This passes when the header is in its circle, when its circle grants the permission bit
        // or has no permission data, or when the view model holds a moment draft.
        if (!hasInsertEmpty(items)) {
            context.showToastRes(R.string.nova_community_publisher_publish_no_post_hints)
            return false
        }
        if (!isInsertTitle(items)) {
            context.showToastRes(R.string.publisher_publish_input_title_tips)
            return false
        }
        // For example, [header, title, empty text] fails here for a post but passes this step when
        // isPublishArticle is true.
        if (!isPublishArticle && !hasInsertContent(items)) {
            context.showToastRes(R.string.nova_community_publisher_content_empty)
            return false
        }
        // For example, with [header, title, text, image without result] this returns 3, and the
        // list scrolls to position 3.
        val lastPreviewIndex = getLastUnuploadedImageIndex(items)
        if (lastPreviewIndex >= 0) {
            context.showToastRes(R.string.publisher_publish_image_not_upload_tips)
            recyclerView.scrollToPosition(lastPreviewIndex)
            return false
        }
        val lastVideoIndex = getLastUnuploadedVideoIndex(items)
        if (lastVideoIndex >= 0) {
            context.showToastRes(R.string.publisher_publish_video_not_upload_tips)
            recyclerView.scrollToPosition(lastVideoIndex)
            return false
        }
        // Each callback receives an item position, shows its own toast and scrolls there, and a
        // false result ends the check with false.
        if (isPublishArticle && !PublisherArticleDataUtils.checkPublishableItems(
                items = items,
                onIncomplete = {
                    context.showToastRes(R.string.publisher_publish_image_not_upload_tips)
                    recyclerView.scrollToPosition(it)
                },
                onMissing = {
                    context.showToastRes(R.string.publisher_poll_option_not_input_tips)
                    recyclerView.scrollToPosition(it)
                },
                onLastEmpty = {
                    context.showToastRes(R.string.publisher_poll_option_not_timer_tips)
                    recyclerView.scrollToPosition(it)
                }
            )
        ) {
            return false
        }

        return true
    }

    /** Checks whether the title item has content. */
    private fun isInsertTitle(data: List<RichArticleItem>): Boolean {
        // A list of size 2 returns false even when data[1] has content.
        return if (data.size >= 3) {
            data[1].hasContent()
        } else false
    }

    /** Checks whether any item after the title has content. */
    private fun hasInsertContent(data: List<RichArticleItem>): Boolean = try {
        var insert = false
        if (data.size >= 3) {
            // With exactly three items, only index 2 is checked. With more, the first content item
            // past index 1 makes the whole method return true through the non-local return out of
            // forEachIndexed.
            if (data.size == 3) insert = data[2].hasContent()
            else {
                data.forEachIndexed { index, richArticleItem ->
                    if (index > 1 && richArticleItem.hasContent()) return true
                }
            }
        }
        insert
    } catch (e: Exception) {
        // An exception is logged and counted as no content, so the content check fails.
        AppLogger.errorWithThrowable("PublisherArticlePostHelper", "isInsertContent error", e)
        false
    }

    /** Checks whether the header item has content, i.e. a circle is chosen. */
    private fun isChooseCircle(data: List<RichArticleItem>): Boolean = try {
        // The header check requires at least three items, the same threshold as isInsertTitle.
        if (data.size < 3) false
        else data[0].hasContent()
    } catch (e: Exception) {
        AppLogger.errorWithThrowable("PublisherArticlePostHelper", "isChooseCircle error", e)
        false
    }

    /** Checks whether posting into the chosen circle is allowed. */
    private fun hasInsertEmpty(data: List<RichArticleItem>): Boolean {
        // The checks short-circuit, so the draft lookup runs only when both header checks fail.
        return isHeadInCircle(data) || isHeadInvalidate(data) || isEditMode()
    }


    /** Returns whether the header item is in its circle. */
    private fun isHeadInCircle(data: List<RichArticleItem>) = if (data.size < 1) false else data[0].isInCircle

    /** Returns whether the header circle grants the permission bit; true when it has no permissions. */
    private fun isHeadInvalidate(data: List<RichArticleItem>): Boolean {
        if (data.size < 1) return false
        // A null circle or null permission falls through to true, so a header without circle data
        // passes this step.
        return data[0].circle?.getPermission()?.hasPermission(0x40000000000L) ?: true
    }

    /** Returns whether the view model holds a moment draft. */
    private fun isEditMode() = viewModel.hasMomentDraft()

    /**
     * The scan runs from the start and returns the first image item whose attachment model or
     * image result is null, or -1 when every image has a result.
     */
    private fun getLastUnuploadedImageIndex(richArticleItems: List<RichArticleItem>): Int {
        for ((index, articleItem) in richArticleItems.withIndex()) {
            if (articleItem.isImage) {
                try {
                    if (articleItem.attachmentUiModel?.imageResult == null) {
                        return index
                    }
                } catch (e: Exception) {
                    // An item that throws is logged and skipped, and the scan continues with the
                    // next item.
                    AppLogger.errorWithThrowable("PublisherArticlePostHelper", "getLastImageItemForNotUploaded error", e)
                }
            }
        }
        return -1
    }

    companion object

    /**
     * This is the same scan as for images, but over video items and their video result, and it
     * logs under the image scan's message text.
     */
    private fun getLastUnuploadedVideoIndex(richArticleItems: List<RichArticleItem>) : Int {
        for ((index, articleItem) in richArticleItems.withIndex()) {
            if (articleItem.isVideo) {
                try {
                    if (articleItem.attachmentUiModel?.videoResult == null) {
                        return index
                    }
                } catch (e: Exception) {
                    AppLogger.errorWithThrowable("PublisherArticlePostHelper", "getLastImageItemForNotUploaded error", e)
                }
            }
        }
        return -1
    }

}
