/*
 * Turns ArticleTransferParams into either editor rows (RichArticleItem lists) or a MomentInfo
 * draft model. buildItems chooses by articleType. Type 1 yields a circle row, a title row and the
 * rows parsed from the article content. Type 4 adds a divider, the poll options sorted by their
 * order and a poll-duration row after those. Any other type gives an empty list. toDraftModel
 * copies the circle, text, attachments and external media into a fresh MomentInfo instead, and the
 * object keeps no state between calls.
 */
package app.publisher.ui

import android.content.Context
import android.text.SpannableStringBuilder
import app.article.MomentInfo
import app.model.ArticleTransferParams
import app.model.PollOption
import app.model.RichArticleItem
import app.post.attachment.RichArticleParseUtils
import app.post.attachment.buildComposedText
import app.post.attachment.toAttachmentUiModels
import app.post.attachment.toItems

object ArticleDraftMapper {

    fun ArticleTransferParams.buildItems(context: Context): List<RichArticleItem> {
        return when (articleType) {
            1 -> this.buildBaseItems(context)
            4 -> this.buildPollItems(context)
            else -> mutableListOf()
        }
    }

    /**
     * Starts from MomentInfo.empty() and sets each field only when its source is non-null and
     * converts to a non-null list, so any missing part keeps what empty() gave it.
     */
    fun ArticleTransferParams.toDraftModel(context: Context): MomentInfo {
        return MomentInfo.empty().apply {
            /*circleInfo*/
            updateCircleJoined(circleInfo)
            /*content*/
            articleContent?.let { content ->
                setContentFromText(content)
            }
            /*attachmentList*/
            articleAttachmentDTOS?.let { attachmentItemDTOS ->
                attachmentItemDTOS.toItems()?.toList()?.let { attachments ->
                    attachmentUiModels = attachments
                }
            }
            /*extendList*/
            articleExternalMedias?.let { extendAttachments ->
                extendAttachments.toAttachmentUiModels()?.toList()?.let { extendAttachments ->
                    extendBodyList = extendAttachments
                }
            }
        }
    }

    /**
     * The circle row is index 0 and the title row index 1 in this list, with the parsed content
     * rows after them.
     */
    private fun ArticleTransferParams.buildBaseItems(context: Context): List<RichArticleItem> {
        return mutableListOf<RichArticleItem>().apply {
            add(this@buildBaseItems.buildCircleItem())
            add(this@buildBaseItems.buildTitleItem())
            addAttachmentItems(this@buildBaseItems, context, this)
        }
    }

    /**
     * Rows come in a fixed order: base rows, divider, sorted options, duration. When pollOptions
     * is null no option rows appear, but the divider and duration row are still added.
     */
    private fun ArticleTransferParams.buildPollItems(context: Context): List<RichArticleItem> {
        val items: MutableList<RichArticleItem> = mutableListOf<RichArticleItem>().apply {
            addAll(this@buildPollItems.buildBaseItems(context))
            add(RichArticleItem.createDivider())
            this@buildPollItems.pollOptions
                ?.sortedWith(OrderComparator())
                ?.forEach { option ->
                    add(option.buildComposedText(this@buildPollItems.articleAttachmentDTOS))
                }
            add(RichArticleItem.createPollDuration().apply {
                pollDuration = this@buildPollItems.duration
            })
        }
        return items
    }

    private fun ArticleTransferParams.buildTitleItem(): RichArticleItem {
        return RichArticleItem.createTitleItem().apply {
            // A null title becomes an empty editable text rather than leaving text unset.
            text = SpannableStringBuilder(articleTitle ?: "")
        }
    }

    private fun ArticleTransferParams.buildCircleItem(): RichArticleItem {
        return RichArticleItem.createCircleItem().apply {
            this.circle = circleInfo
        }
    }

    private fun addAttachmentItems(
        transferParams: ArticleTransferParams,
        context: Context,
        items: MutableList<RichArticleItem>
    ) {
        // Unlike the draft path, content here is parsed with isEdit set to true.
        val attachments = transferParams.articleAttachmentDTOS?.toItems()?.toList()
        transferParams.articleExternalMedias?.toAttachmentUiModels()?.toList()
        transferParams.articleContent?.let {
            // Decoded attachments are handed to the parser alongside the content; a null content
            // adds no rows after the title.
            RichArticleParseUtils.parseContentToItems(
                isEdit = true,
                isPublisher = true,
                content = it,
                attachmentUiModelList = attachments,
                isAddLineBreak = true,
            )
        }?.let { parseItems ->
            items.addAll(parseItems)
        }
    }

    class OrderComparator : Comparator<PollOption> {
        override fun compare(o1: PollOption, o2: PollOption): Int {
            // compareValues puts a null order before any non-null one, and since sortedWith is
            // stable, options with equal order keep their incoming sequence.
            return compareValues(o1.order, o2.order)
        }
    }
}
