/*
 * Represents one block of an editable article or poll, where an integer type code decides what the
 * block is. The companion factory builds each kind with its code, giving text-bearing kinds an
 * empty SpannableStringBuilder to edit, and the is* properties test the same codes, so a code
 * changed in one place must change in the other. The remaining fields carry the block's
 * attachment, circle, author data, edit times and poll settings.
 */
package app.model

import app.util.trimToNull
import android.text.Editable
import android.text.SpannableStringBuilder
import androidx.databinding.ObservableField

/**
 * The default type of -1 matches none of the is* flags below.
 */
data class RichArticleItem(
    val type: Int = -1,
    var text: Editable? = null,
    var attachmentUiModel: Attachment? = null,
    var circle: CircleInfo? = null,
    val user: UserInfo? = null,
    val createTime: Long? = null,
    val identityType: Int = -1,
    val tag: String? = null,
    val lastEditedTime: Long = -1,
    var extend: Any? = null,
    var videoFlag: String? = null,
    var hints: String? = null,
    var pollLimitTips: ObservableField<String>? = null,
    var pollDuration: Int = 0,
    var pollToolEnable: Boolean = true,
    var isModify: Boolean = true,
    var pollDurationName: String? = null
) {

    companion object RichArticleItemFactory {

        fun createText(): RichArticleItem = RichArticleItem(0, SpannableStringBuilder())

        fun createImage(): RichArticleItem = RichArticleItem(1)

        fun createTitleItem(): RichArticleItem = RichArticleItem(2, SpannableStringBuilder())

        fun createVideo(): RichArticleItem = RichArticleItem(5)

        fun createYoutube(videoFlag: String?): RichArticleItem =
            RichArticleItem(6).apply { this.videoFlag = videoFlag }

        fun createCircleItem(): RichArticleItem = RichArticleItem(10, SpannableStringBuilder())

        /**
         * Code 11 is the one isPollTool reports as true.
         */
        fun createDivider(): RichArticleItem = RichArticleItem(11, SpannableStringBuilder())

        fun createPollOption(): RichArticleItem = RichArticleItem(12, SpannableStringBuilder())

        fun createPollAddOption(): RichArticleItem = RichArticleItem(13, SpannableStringBuilder())

        fun createPollDuration(): RichArticleItem = RichArticleItem(14, SpannableStringBuilder())
    }

    init {
        afterInit()
    }

    private fun afterInit() {
    }

    /**
     * Null when there is no attachment model or it holds no DTO.
     */
    val attachment: AttachmentInfo?
        get() = attachmentUiModel?.attachmentInfoDTO


    fun hasContent(): Boolean {
        // True when text has at least one character or a circle is set, so a fresh createText item
        // with an empty builder and no circle gives false.
        return !text.isNullOrEmpty() || circle != null
    }

    val isText: Boolean
        get() = type == 0

    val isImage: Boolean
        get() = type == 1

    val isTitle: Boolean
        get() = type == 2

    val isVideo: Boolean
        get() = type == 5

    val isYoutube: Boolean
        get() = type == 6


    /**
     * Defers to the circle's isIdUnset and gives false when no circle is set.
     */
    val isInCircle: Boolean
        get() = circle?.isIdUnset() ?: false

    val isCircle: Boolean
        get() = type == 10

    val isPollTool: Boolean
        get() = type == 11

    val isPollOption: Boolean
        get() = type == 12

    val isPollAdd: Boolean
        get() = type == 13

    val isPollTimer: Boolean
        get() = type == 14


    /**
     * With the default lastEditedTime of -1 this is false; with createTime 1000 it is false for
     * lastEditedTime 1000 and true for 2000; with createTime null any positive lastEditedTime
     * gives true.
     */
    val hasBeenEdited: Boolean
        get() = (lastEditedTime > 0) && (createTime == null || lastEditedTime != (createTime))

    val hasPlayableMedia: Boolean
        get() = hasYoutubeVideoAttachment() || isGifAttachment()

    /**
     * Reads the local attachment info's isVideo, giving false when the model or that info is null.
     */
    private fun hasYoutubeVideoAttachment(): Boolean =
        attachmentUiModel?.localAttachmentInfo?.isVideo() ?: false

    /**
     * The filename is trimmed and blank names become null, so they give false; the suffix check
     * ignores case, so "photo.GIF" counts.
     */
    private fun isGifAttachment(): Boolean =
        attachmentUiModel?.attachmentInfoDTO?.filename?.trimToNull()?.endsWith(".gif", true) ?: false

}
