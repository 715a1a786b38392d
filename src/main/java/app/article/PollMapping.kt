/*
 * Converts poll editor rows between RichArticleItem, the PollOptionInfo form and the
 * PollOptionBody request form.
 */
package app.article

import android.text.SpannableStringBuilder
import app.model.RichArticleItem

fun RichArticleItem.toPollOptionInfo(type: Int): PollOptionInfo {
    return PollOptionInfo(
        type = type,
        text = text.toString(),
        attachmentUiModel = attachmentUiModel,
        hints = hints,
        selectDays = this.pollDuration
    )
}

fun RichArticleItem.toPollOptionBody(): PollOptionBody {
    return PollOptionBody(
        title = text.toString(),
        attachments = attachmentUiModel?.imageResult?.attachId
    )
}

fun List<PollOptionInfo>.toModelList(): List<RichArticleItem> {
    return mapNotNull {
        // Type 1 rebuilds an option row with its text, attachment, hints and duration, 2 an
        // add-option row and 3 a duration row; any other type is dropped.
        when (it.type) {
            1 -> RichArticleItem.createPollOption().apply {
                text = SpannableStringBuilder(it.text)
                attachmentUiModel = it.attachmentUiModel
                hints = it.hints
                pollDuration = it.selectDays
            }
            2 -> RichArticleItem.createPollAddOption()
            3 -> RichArticleItem.createPollDuration().apply {
                pollDuration = it.selectDays
            }
            else -> null
        }
    }
}
