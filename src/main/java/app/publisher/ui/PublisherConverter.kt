/*
 * Turns the editor's list of rich article items into PostParams for a saved draft or a publish
 * request, and prepares that list for display in the editor. convert walks the items once. It
 * appends serialized text, image and video tags and YouTube elements to one content string, and
 * collects attachments, extends and poll options in side lists. After the loop it writes those
 * lists into PostParams: as local URIs and JSON when isSave is true, or as uploaded attachment
 * ids, poll bodies and a duration otherwise. prepareEditList sets hints, editability flags and
 * poll labels on each item according to its type code, changing the passed items in place and
 * returning them in their original order.
 */
package app.publisher.ui

import android.text.SpannableStringBuilder
import app.article.PollOptionBody
import app.article.AttachmentBody
import app.article.draft.PostParams
import app.article.toPollOptionBody
import app.article.toPollOptionInfo
import app.article.PollOptionInfo
import app.base.BaseApp
import app.model.Attachment as AttachmentDataUiModel
import app.model.CircleInfo
import app.model.ExtendBody
import app.model.RichArticleItem
import app.post.attachment.PublisherUtils
import app.richtext.ImageFormat
import app.richtext.VideoFormat
import app.util.AppLogger
import app.util.JsonUtils
import com.ixlalor.community.publisher.R
import html.HtmlFacade
import androidx.databinding.ObservableField

object PublisherConverter {
    /**
     * Picks the image or video upload result from the local attachment info. The matching result
     * and its attachId must be present, because a null reaches `!!` and throws a
     * NullPointerException.
     */
    private fun buildAttachment(attachmentUiModel: AttachmentDataUiModel): AttachmentBody {
        val isImage = attachmentUiModel.localAttachmentInfo.isImage()
        val id: Long?
        return if (isImage) {
            id = attachmentUiModel.imageResult?.attachId
            AttachmentBody.ofImage(id!!)
        } else {
            id = attachmentUiModel.videoResult?.attachId
            AttachmentBody.ofVideo(id!!)
        }
    }

    /**
     * In draft mode the tag carries the local URI; in publish mode it carries the uploaded
     * attachment id, and no tag is written when there is no image result. The attachment is
     * collected in both modes, so outAttachment follows the order of image and video items in the
     * data.
     */
    private fun appendImageText(
        item: RichArticleItem,
        isSave: Boolean,
        builder: StringBuilder,
        outAttachment: MutableList<AttachmentDataUiModel>,
    ) {
        val attachment = item.attachmentUiModel
        if (attachment != null) {
            if (isSave) {
                val uri = attachment.localAttachmentInfo.uri.toString()
                builder.append(ImageFormat.buildImageTag(uri))
            } else {
                val imageResult = attachment.imageResult
                if (imageResult != null) {
                    builder.append(ImageFormat.buildImageTag(imageResult.attachId.toString()))
                }
            }
            outAttachment.add(attachment)
        }
    }

    /**
     * Mirrors appendImageText for videos: the local URI when saving, the video result's attachId
     * when publishing, and the attachment is collected either way.
     */
    private fun appendVideoText(
        item: RichArticleItem,
        isSave: Boolean,
        builder: StringBuilder,
        outAttachment: MutableList<AttachmentDataUiModel>,
    ) {
        val attachment = item.attachmentUiModel
        if (attachment != null) {
            if (isSave) {
                builder.append(VideoFormat.buildVideoTag(attachment.localAttachmentInfo.uri.toString()))
            } else {
                val videoResult = attachment.videoResult
                if (videoResult != null) {
                    builder.append(VideoFormat.buildVideoTag(videoResult.attachId.toString()))
                }
            }
            outAttachment.add(attachment)
        }
    }

    /**
     * extend is cast directly to String, so a non-String extend throws ClassCastException. The
     * same URL feeds both the inline element and the ExtendBody, identically in both modes.
     */
    private fun appendYoutubeText(
        item: RichArticleItem,
        isSave: Boolean,
        builder: StringBuilder,
        outExtend: MutableList<ExtendBody>,
    ) {
        val extend = item.extend
        if (extend != null) {
            val url: String = extend as String
            builder.append(VideoFormat.buildVideoElement(url, item.videoFlag))
            outExtend.add(ExtendBody.fromYoutubeUrl(url))
        }
    }

    /**
     * Items are handled strictly in list order, so the content string keeps the editor's order.
     * The when branches are tested top to bottom, so an item matching several flags is handled
     * only by the first.
     */
    fun convert(articleType: Int, data: List<RichArticleItem>, isSave: Boolean): PostParams {
        val postParams = PostParams()
        postParams.articleType = articleType
        val builder = StringBuilder()
        val outAttachment: MutableList<AttachmentDataUiModel> = mutableListOf()
        val outExtend: MutableList<ExtendBody> = mutableListOf()
        var pollOptionList: ArrayList<PollOptionBody>? = null
        var pollOptionDraftList: ArrayList<PollOptionInfo>? = null
        var choiceIndex = 0
        var pollDuration = 0
        for (item in data) {
            when {
                item.isCircle -> {
                    // A circle item with a null circle is skipped and leaves any earlier value. A
                    // later circle item overwrites an earlier one.
                    postParams.circleJoinedDTO = item.circle?.let { it } ?: continue
                }
                item.isTitle -> {
                    // A null title is skipped; with several titles, the last non-null one wins.
                    postParams.title = item.text?.let { it.toString() } ?: continue
                }
                item.isText -> {
                    // Items with null text are skipped by continue instead of appending anything.
                    builder.append(HtmlFacade.serialize(item.text?.let { it } ?: continue, !isSave))
                }
                item.isPollOption -> {
                    if (isSave) {
                        // Drafts keep every option row, including empty ones, tagged with marker
                        // 1. Together with the add row (2) and timer row (3), the draft JSON
                        // preserves the rows in list order.
                        if (pollOptionDraftList == null) pollOptionDraftList = ArrayList()
                        pollOptionDraftList!!.add(item.toPollOptionInfo(1))
                    } else {
                        if (item.hasContent()) {
                            if (pollOptionList == null) pollOptionList = ArrayList()
                            // Only options with content get a sort, numbered from 1 with no gaps.
                            // For example, options "A", "", "B" produce sorts 1 and 2.
                            pollOptionList.add(item.toPollOptionBody().apply { setSort(++choiceIndex) })
                        }
                    }
                }
                item.isPollAdd -> {
                    // The add row is recorded only after an option row has created the draft list.
                    if (isSave && pollOptionDraftList != null) {
                        pollOptionDraftList!!.add(item.toPollOptionInfo(2))
                    }
                }
                item.isPollTimer -> {
                    if (isSave) {
                        // A timer row that appears before any option row is skipped in drafts.
                        if (pollOptionDraftList == null) continue
                        pollOptionDraftList!!.add(item.toPollOptionInfo(3))
                    } else {
                        // When publishing, the last timer row's duration wins.
                        pollDuration = item.pollDuration
                    }
                }
                item.isImage -> { appendImageText(item, isSave, builder, outAttachment) }
                item.isVideo -> { appendVideoText(item, isSave, builder, outAttachment) }
                item.isYoutube -> { appendYoutubeText(item, isSave, builder, outExtend) }
            }
        }
        postParams.content = builder.toString()
        if (isSave) {
            // A JSON failure is only logged. pollOptionListForDrafts stays unset and the draft is
            // still returned.
            if (!(pollOptionDraftList == null || pollOptionDraftList.isEmpty())) {
                try {
                    postParams.pollOptionListForDrafts = JsonUtils.toJson(pollOptionDraftList)
                } catch (e: Exception) {
                    AppLogger.errorWithThrowable("PublisherConverterUtils", "UriJsonUtils error", e)
                }
            }
        } else {
            if (!(pollOptionList == null || pollOptionList.isEmpty())) {
                postParams.pollOptionListForPost = pollOptionList
            }
            // A zero or negative duration leaves the PostParams default unchanged.
            if (pollDuration > 0) {
                postParams.pollDuration = pollDuration
            }
        }
        if (outAttachment.isNotEmpty()) {
            if (isSave) {
                postParams.attachmentDraftList = PublisherUtils.convertAttachments(true, outAttachment)
            } else {
                // Mapping keeps the collection order. Each attachment must already have its upload
                // result, as buildAttachment requires.
                val attachmentList = outAttachment.mapTo(mutableListOf()) { buildAttachment(it) }
                postParams.attachmentList = attachmentList
            }
        }
        if (outExtend.isNotEmpty()) {
            if (isSave) {
                postParams.extendDraftList = PublisherUtils.extendListToJson(outExtend)
            } else {
                postParams.extends = outExtend
            }
        }
        return postParams
    }

    /**
     * Type codes decide handling: 0 content, 2, 10 circle, 11 poll info text, 12 poll choice, 14
     * poll add/timer row, and anything else is passed through unchanged. contentLength and the
     * remembered 11 and 14 items feed the poll labels set after the loop.
     */
    fun prepareEditList(isEditModel: Boolean,
                        isPollType: Boolean,
    isCanEditAllPollInfo: Boolean,
    contentHints: String,
    articleDataList: List<RichArticleItem>,
    circleInfo: CircleInfo? = null): List<RichArticleItem> {
        val resultList = mutableListOf<RichArticleItem>()
        var contentItem: RichArticleItem? = null
        var voteInfoTextItem: RichArticleItem? = null
        var pollChoiceAddItem: RichArticleItem? = null
        var choiceIndex = 0
        var contentLength = 0
        for (item in articleDataList) {
            when (item.type) {
                0 -> {
                    // only the first content item shows the hint, and only while it is empty
                    if (contentItem == null) {
                        if (item.hasContent()) {
                            item.hints = ""
                        } else {
                            item.hints = contentHints
                        }
                        contentItem = item
                    } else {
                        item.hints = ""
                    }
                    // Lengths add up over every type-0 item. For example, 30 and 20 characters
                    // show as "50/max" in the poll tips.
                    contentLength += item.text?.length ?: 0
                    item.isModify = canEditPollContent(isEditModel, isPollType, isCanEditAllPollInfo)
                    resultList.add(item)
                }
                2 -> {
                    item.isModify = canEditPollItem(isEditModel, isPollType, isCanEditAllPollInfo)
                    resultList.add(item)
                }
                10 -> {
                    if (circleInfo != null) item.circle = circleInfo
                    item.isModify = isCreateMode(isEditModel)
                    resultList.add(item)
                }
                11 -> {
                    item.isModify = canEditPollChoice(isEditModel, isCanEditAllPollInfo)
                    item.pollToolEnable = item.isModify
                    resultList.add(item)
                    voteInfoTextItem = item
                }
                12 -> {
                    // choiceIndex starts at 0 and is pre-incremented, so the first type-12 item
                    // gets the hint for position 1, the next for 2, and so on.
                    item.hints = PollOptionMenu.getOptionHint(++choiceIndex)
                    item.isModify = isAddAllowed(isEditModel)
                    resultList.add(item)
                }
                14 -> {
                    resultList.add(item)
                    pollChoiceAddItem = item
                }
                else -> {
                    resultList.add(item)
                }
            }
        }

        // Labels are set only for poll posts; otherwise the 11 and 14 items keep only their flags.
        if (isPollType) {
            // If several type-11 items exist, only the last one receives the tips.
            voteInfoTextItem?.also { item ->
                if (item.pollLimitTips == null) {
                    // An existing field is reused, so anything already bound to it sees the new
                    // value.
                    item.pollLimitTips = ObservableField()
                }
                item.pollLimitTips?.set(
                    contentLength.toString() + "/" + EditorBinder.contentMaxLength(true))
            }

            pollChoiceAddItem?.also { item ->
                val resId =
                    if (isEditModel) R.string.publisher_poll_timer_reset_text else R.string.publisher_poll_timer_text
                // The label reads as a reset action in edit mode and as a plain timer action when
                // creating.
                item.text = SpannableStringBuilder(BaseApp.instance.getResources().getText(resId))
                item.pollDurationName =
                    if (item.pollDuration > 0) {
                        // The duration serves as both the plural quantity and the format argument.
                        // For example, 3 selects the plural form for 3 and inserts 3.
                        BaseApp.instance.getResources().getQuantityString(R.plurals.publisher_poll_select_time,
                            item.pollDuration,
                            item.pollDuration)
                    } else {
                        // Without a duration, edit mode shows a not-reset tip, while create mode
                        // shows two spaces as an empty label.
                        if (isEditModel) {
                            BaseApp.instance.getResources().getString(R.string.publisher_poll_option_not_reset_timer_tips)
                        } else {
                            "  "
                        }
                    }
            }
        }
        return resultList
    }

    private fun isCreateMode(isEditModel: Boolean): Boolean {
        return !isEditModel
    }

    private fun canEditPollChoice(isEditModel: Boolean, isCanEditAllPollInfo: Boolean): Boolean {
        // In create mode this is always true; in edit mode it depends on isCanEditAllPollInfo.
        return if (isEditModel) isCanEditAllPollInfo else true
    }

    private fun isAddAllowed(isEditModel: Boolean): Boolean {
        // New choices can be added only when creating.
        return !isEditModel
    }

    private fun canEditPollContent(
        isEditModel: Boolean,
        isPollType: Boolean,
        isCanEditAllPollInfo: Boolean,
    ): Boolean {
        // Only poll posts in edit mode are restricted; every other combination stays editable.
        return if (isEditModel && isPollType) isCanEditAllPollInfo else true
    }

    private fun canEditPollItem(
        isEditModel: Boolean,
        isPollType: Boolean,
        isCanEditAllPollInfo: Boolean,
    ): Boolean {
        // Uses the same rule as canEditPollContent, applied to type-2 items.
        return if (isEditModel && isPollType) isCanEditAllPollInfo else true
    }
}
