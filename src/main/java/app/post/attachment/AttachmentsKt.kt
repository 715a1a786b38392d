package app.post.attachment

import android.text.SpannableStringBuilder
import app.model.Attachment
import app.model.AttachmentInfo as AttachmentInfoDTO
import app.model.PollOption
import app.model.RichArticleItem
import app.richtext.AttachmentInfoCompat as AttachmentInfoCompact

/**
 * Builds a [RichArticleItem] holding this poll option's text (empty when null)
 * and, if the option's attachment is found in [attachmentList], that attachment.
 */
fun PollOption.buildComposedText(attachmentList: List<AttachmentInfoDTO>?): RichArticleItem {
    val item: RichArticleItem = RichArticleItem.createPollOption().apply {
        // A null option text becomes an empty builder, never null.
        text = SpannableStringBuilder(this@buildComposedText.text ?: "")

        val attachmentId = this@buildComposedText.attachmentId
        // An attachment is attached only when both the id and the list exist, and the first DTO
        // with that attachId wins. Its URL is not checked here, unlike in toItems.
        if (attachmentId != null && attachmentList != null) {
            attachmentList.find { it.attachId == attachmentId }?.let {
                this.attachmentUiModel = it.toItem()
            }
        }
    }

    return item
}

/**
 * Converts a single [AttachmentInfoDTO] to a UI [Attachment] model.
 *
 * Routes to the appropriate factory based on media type:
 * - Images → [AttachmentFactory.createAttachmentItem]
 * - Other types → [AttachmentFactory.createLinkItem]
 */
fun AttachmentInfoDTO.toItem(): Attachment =
    if (isImage()) AttachmentFactory.createAttachmentItem(this)
    else AttachmentFactory.createLinkItem(this)

/**
 * Converts a list of [AttachmentInfoDTO]s to UI [Attachment] models.
 *
 * Iterates the list, filters out entries with null/empty URLs,
 * and calls [AttachmentInfoDTO.toItem] on each.
 */
fun List<AttachmentInfoDTO>.toItems(): MutableList<Attachment> {
    val data = mutableListOf<Attachment>()

    forEach {
        // A blank but non-empty URL such as " " passes this check, while createDraftItem rejects
        // blank URLs.
        if (!it.url.isNullOrEmpty()) {
            data.add(it.toItem())
        }
    }

    return data
}

/**
 * Converts a single [AttachmentInfoCompact] (from draft data) to a UI [Attachment] model.
 *
 * Delegates to [AttachmentFactory.createDraftItem].
 * Returns `null` if the URL is null or blank.
 */
fun AttachmentInfoCompact.toDraftItem(): Attachment? =
    AttachmentFactory.createDraftItem(this)
