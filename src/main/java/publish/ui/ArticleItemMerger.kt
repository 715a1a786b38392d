/*
 * Removes an item from the article editor's adapter and folds its text into the item above, either
 * directly or across one intermediate item. It then passes the caret location to
 * PublisherFocusInfoHelper. Each path collects the positions to drop in a list and records the
 * focus target with updateFocusInfo. Only then does it call deleteItems, and updateFocus with
 * position 0 comes last. mergeWithNext handles removing an image item and joining the items on
 * either side of it.
 */
package publish.ui

import android.text.SpannableStringBuilder
import app.model.RichArticleItem
import app.post.attachment.RichArticleParseUtils
import app.publisher.ui.ArticleTracker
import com.ixlalor.richtext.editor.view.ArticleRichRecyclerView
import html.HtmlFacade
import publish.adapter.PublishArticleAdapter

/**
 * 编辑文章merge item
 */
class ArticleItemMerger(private val publisherFocusInfoHelper: PublisherFocusInfoHelper) {

    /**
     * 删除 position 处的 item，并将其内容合并到前面的 item 中
     */
    fun mergeItemAt(
        articleRichRecyclerView: ArticleRichRecyclerView, articleData: RichArticleItem, position: Int,
        isViewModel: Boolean, isEdit: Boolean, articleId: Long?
    ) {
        // A position of 2 or lower is never merged, and the call changes nothing, focus included.
        if (position <= 2) return

        // The cast throws if the view's adapter is anything other than PublishArticleAdapter.
        val adapter = articleRichRecyclerView.adapter as PublishArticleAdapter
        val prePosition = position -1
        // With no item before position, the method returns before deleting anything.
        val preItem = adapter.getItem(prePosition) ?: return

        // Once the early checks pass, the current item is always deleted, and mergeWithPrevious
        // may add prePosition to this list.
        val deleteItemList = mutableListOf<Int>().apply {
            add(position)
        }
        when (preItem.type) {
            0 -> {
                //删除当前的item,merge content
                val lastPos = preItem.text?.length ?: 0
                if (!articleData.text.isNullOrEmpty()) {
                    preItem.text = SpannableStringBuilder(preItem.text ?: "").append(articleData.text)
                }
                // lastPos is the previous text's length measured before appending, so the caret
                // lands at the join point: previous "abc" plus "de" gives offset 3 in item
                // prePosition.
                updateFocusAfterMerge(prePosition, lastPos)

            }
            // For types 1, 5 and 6 the text goes to the item two above. Any other type only
            // deletes the current item, and its text is not carried over.
            1, 5, 6 -> {
                mergeWithPrevious(prePosition,adapter,articleData,deleteItemList,isEdit,articleId)
            }
        }
        adapter.deleteItems(deleteItemList)
        // Focus is reapplied with position 0, with isViewModel as the resetRestoring flag, after
        // the items are gone.
        publisherFocusInfoHelper.updateFocus(articleRichRecyclerView, 0, isViewModel)
    }

    private fun mergeWithPrevious(prePosition:Int, articleAdapter: PublishArticleAdapter, articleData: RichArticleItem,deleteItemList:MutableList<Int>,isEdit:Boolean,articleId:Long?){
        // mergeIndex is the item on the far side of the type 1, 5 or 6 item.
        val mergeIndex = prePosition - 1
        val preItem = articleAdapter.getItem(mergeIndex)

        if (preItem != null && preItem.isText) {

            //delete previous item, merge rest
            val lastPos = preItem.text?.length ?: 0
            if (!articleData.text.isNullOrEmpty()) {
                // Both texts are serialized to HTML, concatenated and parsed back into a
                // spannable, instead of being appended span by span as in the type 0 path.
                val previousHtml = HtmlFacade.serialize(SpannableStringBuilder(preItem.text ?: ""))
                val currentHtml = HtmlFacade.serialize(SpannableStringBuilder(articleData.text))
                preItem.text = RichArticleParseUtils.parseContentToSpannable(previousHtml+ currentHtml)
            }
            updateFocusAfterMerge(mergeIndex, lastPos)
            // The middle item is deleted too. For position 5 the list becomes [5, 4] and the text
            // lands in item 3.
            deleteItemList.add(prePosition)
        }
        // The event is logged whether or not a merge happened.
        ArticleTracker.logThreadEvent(isEdit,"Publish_ArticlePublish","Article",articleId)
    }

    private fun updateFocusAfterMerge(startIndex:Int, lastPos:Int){
        // start and end are both lastPos, so a collapsed caret is recorded rather than a range.
        publisherFocusInfoHelper.updateFocusInfo(startIndex, lastPos, lastPos)
    }

    fun mergeWithNext(
        articleRichRecyclerView: ArticleRichRecyclerView, articleData: RichArticleItem, position: Int,
        isViewModel: Boolean, isEdit: Boolean, articleId: Long?
    ) {
        val adapter = articleRichRecyclerView.adapter as PublishArticleAdapter
        // Only image items are handled, and any other item makes this a no-op.
        if (articleData.isImage) {
            //删掉当前item，然后merge前后两个item到一起
            val preItem = adapter.getItem(position -1)
            val nextItem = adapter.getItem(position + 1)
            val lastPos = preItem?.text?.length?:0
            val mergeItems = mutableListOf<Int>()
            // The neighbours are joined only when both exist and report isText. Otherwise just the
            // image is removed.
            if (preItem != null && preItem.isText &&
                nextItem != null && nextItem.isText ){
                if (!nextItem.text.isNullOrEmpty()) {
                    preItem.text = SpannableStringBuilder(preItem.text ?: "").append(nextItem.text)
                }
                mergeItems.add(position + 1)
            }

            mergeItems.add(position)
            // Focus targets the item above at the end of its pre-merge text. When preItem is null
            // the offset is 0.
            updateFocusAfterMerge((position -1),lastPos)
            adapter.deleteItems(mergeItems)
            publisherFocusInfoHelper.updateFocus(articleRichRecyclerView, 0, isViewModel)

            ArticleTracker.logThreadEvent(isEdit,"Publish_ArticlePublish","Article",articleId)
        }
    }
}
