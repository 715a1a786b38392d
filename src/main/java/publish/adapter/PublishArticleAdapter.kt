/*
 * Drives the rich-article editor list, whose items are the view model's richItems list, read live
 * rather than copied. Each item's type picks a holder class, and the holders receive the adapter's
 * current change and cursor listeners when they are created. Most editing calls hand that same
 * list and this adapter to PublisherArticleDataUtils. The poll logic here adds and removes
 * options, renumbers their hints, and keeps the add-option row second to last. It also updates the
 * timer label and the text counter shown on the poll tool row.
 */
package publish.adapter

import app.base.BaseApp
import app.publisher.adapter.CircleChooseHolder
import app.publisher.adapter.ContentHolder
import app.publisher.adapter.ImageHolder
import app.publisher.adapter.PollAddHolder
import app.publisher.adapter.PollOptionHolder
import app.publisher.adapter.PollTimerHolder
import app.publisher.adapter.PollToolHolder
import app.publisher.adapter.TitleHolder
import app.publisher.adapter.VideoHolder
import app.publisher.adapter.ArticleYoutubeViewHolder
import app.publisher.adapter.BaseArticleViewHolder
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.article.ArticleEditListener
import com.ixlalor.community.common.ui.action.RichEditText
import com.ixlalor.community.publisher.R
import com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel
import com.ixlalor.richtext.editor.view.ArticleRichRecyclerView
import publish.ui.ArticleCursorController
import app.publisher.ui.EditorBinder
import app.publisher.ui.PollOptionMenu
import app.publisher.ui.PublisherArticleDataUtils
import app.model.Attachment
import app.model.CircleInfo
import app.model.LocalAttachment
import app.model.RichArticleItem
import app.model.SlimUserInfo
import app.model.TextProvider
import app.link.Link
import app.util.AppLogger

class PublishArticleAdapter(
    private val viewModel: PublishArticleViewModel,
    private val owner: LifecycleOwner,
    private val contentHints: String,
    private val popupDismissCallback: (() -> Unit)? = null
) : RecyclerView.Adapter<BaseArticleViewHolder<*>>() {

    /**
     * Every read goes back to the view model, so edits made there and edits made here act on one
     * shared list.
     */
    private val items: MutableList<RichArticleItem>
        get() = viewModel.richItems

    /**
     * Renaming the JVM accessors keeps the property's generated getter and setter from clashing
     * with the explicit getChangeListener and setChangeListener methods below.
     */
    @get:JvmName("changeListenerValue") @set:JvmName("assignChangeListener")
    var changeListener: ArticleEditListener? = null
    /**
     * The generated setter is renamed for the same reason, to avoid a clash with the explicit
     * setCellListener method.
     */
    @set:JvmName("assignCellListener")
    var cellListener: ArticleCursorController? = null


    /**
     * 计算文本输入长度。
     */
    private fun countTextLength(): Int {
        // Sums text from every text item in the list, including text placed after poll options.
        // Null text counts as 0.
        var length = 0
        items.forEach {
            if (it.isText) {
                length += it.text?.length ?: 0
            }
        }
        return length
    }

    /**
     * Renumbers the poll option hints; returns the option count and the index of the last option.
     */
    private fun numberPollOptions(): Pair<Int, Int> {
        // For example, with poll options at indices 3 and 4, their hints become options 1 and 2,
        // and the method returns (2, 4). With no options it returns (0, 0).
        var optionIndex = 0
        var lastOptionIndex = 0
        items.forEachIndexed { index, item ->
            if (item.isPollOption) {
                optionIndex++
                item.hints = PollOptionMenu.getOptionHint(optionIndex)
                lastOptionIndex = index
            }
        }
        return Pair(optionIndex, lastOptionIndex)
    }

    // counts the text that comes before the first poll option
    fun refreshCounter(delayMillis: Int) {

        // Only text up to the first poll option is counted. The poll tool row that receives the
        // result is the last one seen before that point, so if none precedes the first option,
        // nothing is updated.
        var textLength = 0
        var poll: RichArticleItem? = null
        for (it in items) {
            if (it.isText) {
                textLength += it.text?.length ?: 0
            }
            if (it.isPollTool) {
                poll = it
            }
            if (it.isPollOption) {
                break
            }
        }

        poll?.pollLimitTips?.set("$textLength/${EditorBinder.contentMaxLength(true)}")
    }

    /**
     * Only the first poll tool row is changed and redrawn, because the loop returns as soon as it
     * finds one.
     */
    fun setPollItemEnabled(enabled: Boolean) {
        for ((index, e) in items.withIndex()) {
            if (e.isPollTool) {
                e.pollToolEnable = enabled
                notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * The label comes from a quantity string, using the duration both to pick the plural form and
     * as the formatted value.
     */
    fun setTimerDuration(timerItem: RichArticleItem, duration: Int) {
        timerItem.pollDuration = duration
        timerItem.pollDurationName = BaseApp.instance.resources.getQuantityString(
            R.plurals.publisher_poll_select_time, timerItem.pollDuration, timerItem.pollDuration
        )

        notifyItemChanged(items.indexOf(timerItem))
        changeListener?.onArticleChanged()
    }


    ///region Listener
    fun getChangeListener(): ArticleEditListener? {
        return changeListener
    }

    fun setChangeListener(listener: ArticleEditListener?) {
        changeListener = listener
    }

    fun setCellListener(controller: ArticleCursorController?) {
        cellListener = controller
    }

    ///region GUI operations
    fun addAttachmentItem(attachmentUiModel: Attachment) {
        // These delegating methods pass the live items list and this adapter into
        // PublisherArticleDataUtils, so the helper works on exactly the list being displayed.
        PublisherArticleDataUtils.updateAttachment(items, attachmentUiModel, changeListener, this)
    }

    fun addLocalAttachment(
        richArticleEditText: ArticleRichRecyclerView, localAttachmentInfo: LocalAttachment?,
        viewModel: PublishArticleViewModel
    ) {
        PublisherArticleDataUtils.addImageItem(
            richArticleEditText,
            items,
            localAttachmentInfo,
            viewModel, this,
            changeListener
        )
    }

    fun addAttachmentUris(
        richArticleEditText: ArticleRichRecyclerView,
        attachmentUris: List<Uri>,
        articleType: Int,
        viewModel: PublishArticleViewModel
    ) {
        PublisherArticleDataUtils.addAttachmentItems(
            richArticleEditText,
            items,
            articleType,
            attachmentUris,
            viewModel,
            this,
            changeListener
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addPollOption(): Int {
        // Renumbering first also fixes the hints of the existing options before the new one is
        // placed after the last option. For example, options at indices 3 and 4 give an insert at
        // 5 with the hint for option 3. With no options, lastOptionIndex is 0, so the insert goes
        // to index 1.
        val (optionIndex, lastOptionIndex) = numberPollOptions()
        val indexToInsert = lastOptionIndex + 1
        items.add(
            indexToInsert, RichArticleItem.createPollOption().also {
                it.hints = PollOptionMenu.getOptionHint(optionIndex + 1)
            }
        )
        // optionIndex counts options before the insert, so 9 means the list now holds 10. The
        // removal assumes the add-option row sits second to last, which is the same slot
        // removePollOption restores it to.
        if (optionIndex == 9) {
            // option limit reached: drop the add-option item
            items.removeAt(items.size - 2)
        }
        notifyDataSetChanged()
        return indexToInsert
    }

    fun createAttachmentItem(
        richArticleEditText: ArticleRichRecyclerView, localAttachmentInfo: LocalAttachment?,
        articleType: Int, viewModel: PublishArticleViewModel
    ): RichArticleItem? {
        return PublisherArticleDataUtils.addLocalAttachment(
            richArticleEditText,
            items,
            articleType,
            localAttachmentInfo,
            viewModel,
            this,
            changeListener
        )
    }

    fun addVideoAttachment(
        context: Context, richArticleEditText: ArticleRichRecyclerView,
        localAttachmentInfo: String?, viewModel: PublishArticleViewModel,
        videoFlag: String
    ) {
        PublisherArticleDataUtils.addYoutubeLink(
            context, richArticleEditText, items, localAttachmentInfo,
            viewModel, this, changeListener, videoFlag
        )
    }

    fun addImagesFromUris(context: Context, uris: List<Uri>?, action: ((resultUris: List<Uri>) -> Unit)?) {
        PublisherArticleDataUtils.limitSelectedUris(context, true, uris, items, action)
    }

    fun canAddAttachment(): Boolean {
        return PublisherArticleDataUtils.hasInputData(viewModel.isDraftChanged(), items)
    }

    fun insertRichText(link: Link?, text: RichEditText?, viewModel: PublishArticleViewModel) {
        PublisherArticleDataUtils.insertLinkAtCursor(items, link, text, viewModel)
    }

    fun insertLinkItem(userInfo: SlimUserInfo?, text: RichEditText?, viewModel: PublishArticleViewModel) {
        PublisherArticleDataUtils.insertMentionAtCursor(items, userInfo, text, viewModel)
    }

    fun canAddVideo(): Boolean {
        return PublisherArticleDataUtils.canAddVideoLink(BaseApp.instance, viewModel.isDraftChanged(), items)
    }

    /**
     * Returns true when the insert must be blocked, after running the toast. For example, with 990
     * characters already typed and a 9-character insert plus the 2-character reserve, the total is
     * 1001. If the limit were 1000, the call would be rejected.
     */
    fun checkInsertLength(
        insertData: TextProvider,
        toast: () -> Unit
    ): Boolean {
        // 额外预留 2 个字符
        val inputLength = insertData.getText().length + 2
        val textLength = countTextLength()
        return if (textLength + inputLength
            > EditorBinder.contentMaxLength(true)
        ) {
            toast.invoke()
            true
        } else {
            false
        }
    }

    /**
     * Only text items are counted, and the loop returns true as soon as a second one is seen.
     */
    fun hasMultipleItemsOfType(): Boolean {
        var count = 0
        for (item in items) {
            if (item.isText) {
                count++
            }
            if (count > 1) {
                return true
            }
        }
        return false
    }

    /**
     * Builds a throwaway holder that is never attached to the list, binds the item to it, measures
     * it, and returns the measured height. An invalid index gives 0. The context menu binding done
     * in onBindViewHolder is not applied here.
     */
    fun measureItemHeight(richRecyclerView: ArticleRichRecyclerView, index: Int): Int {
        if (PublisherArticleDataUtils.isValidIndex(items, index)) {
            val vh = onCreateViewHolder(richRecyclerView, getItemViewType(index))
            val item = items[index]
            vh.bind(item)
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            vh.itemView.measure(widthMeasureSpec, heightMeasureSpec)
            return vh.itemView.measuredHeight
        }
        return 0
    }

//endregion

    //region RecyclerView.Adapter
    override fun onBindViewHolder(holder: BaseArticleViewHolder<*>, position: Int) {
        // The context menu receives the position as it is at bind time.
        val item = items[position]
        holder.bind(item)
        PublisherArticleDataUtils.bindContextMenu(
            holder.itemView,
            item, position,
            popupDismissCallback,
            changeListener
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The item's own type field is the view type, and onCreateViewHolder maps it to a holder
        // class.
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseArticleViewHolder<*> {
        // Listeners are passed in as values when a holder is created, so reassigning
        // changeListener or cellListener later does not reach holders that already exist. Types
        // without a branch fall back to ContentHolder, the same as type 0.
        return when (viewType) {
            1 -> {
                ImageHolder(parent, changeListener)
            }

            0 -> {
                ContentHolder(parent, isPublishMode(), cellListener, changeListener)
            }

            5 -> {
                VideoHolder(parent, changeListener, owner)
            }

            6 -> {
                ArticleYoutubeViewHolder(parent, owner, changeListener)
            }

            2 -> {
                TitleHolder(parent, isPublishMode(), cellListener, changeListener)
            }

            10 -> {
                CircleChooseHolder(parent, changeListener)
            }

            11 -> {
                PollToolHolder(parent, changeListener)
            }

            12 -> {
                PollOptionHolder(parent, cellListener, changeListener)
            }

            13 -> {
                PollAddHolder(parent, changeListener)
            }

            14 -> {
                PollTimerHolder(parent, changeListener)
            }

            else -> {
                ContentHolder(parent, isPublishMode(), cellListener, changeListener)
            }
        }
    }

    fun deleteItems(deleteItemList: List<Int>) {
        PublisherArticleDataUtils.deleteArticleItems(
            contentHints,
            items, deleteItemList, this
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removePollOption(removeItem: RichArticleItem) {
        try {
            // If the item is not in the list, indexOf gives -1 and removeAt throws. The catch
            // below then logs the error and leaves the list unchanged.
            items.removeAt(items.indexOf(removeItem))
            // The remaining options are renumbered, so their hints close the gap left by the
            // removed one.
            numberPollOptions()
            // If the add-option row was dropped at the option limit, it is put back second to
            // last. That keeps the last row after it, as addPollOption expects.
            if ((items.size - 2).let { items[it].isPollAdd }.not()) {
                items.add(items.size - 1, RichArticleItem.createPollAddOption())
            }
            notifyDataSetChanged()
            changeListener?.onArticleChanged()
        } catch (e: Exception) {
            AppLogger.errorWithTag("removePollOption", " removePollOption error")
        }
    }

    fun removeAttachment(uri: Uri) {
        var removePosition = -1
        // Only poll option items are searched, and only the first one whose local attachment URI
        // matches has its attachment cleared.
        for ((index, mine) in items.withIndex()) {
            if (mine.isPollOption) {
                if (mine.attachmentUiModel?.localAttachmentInfo?.uri == uri) {
                    mine.attachmentUiModel = null
                    removePosition = index
                    break
                }
            }
        }
        // Redraw and change notification happen only when a match was found.
        if (removePosition > -1) {
            notifyItemChanged(removePosition)
            changeListener?.onArticleChanged()
        }
    }

    fun restoreArticles(articleList: List<RichArticleItem>, circleInfo: CircleInfo?) {
        PublisherArticleDataUtils.replaceArticleItems(
            contentHints, items,
            articleList, circleInfo, this, changeListener
        )
    }

    ///region publish
    fun updateAttachment(
        recyclerView: ArticleRichRecyclerView,
        attachmentUiModel: Attachment, item: RichArticleItem?
    ) {
        // A null item is ignored entirely.
        if (item != null) {
            val index = items.indexOf(item)
            item.attachmentUiModel = attachmentUiModel
            (attachmentUiModel.attachmentInfoDTO != null).also {
                if (!it) {
                    changeListener?.uploadAttachment(item)
                }
            }
            // The list scrolls so the updated item sits at the top before that row is redrawn.
            recyclerView.scrollToPositionWithOffset(index, 0)
            notifyItemChanged(index)

            changeListener?.onArticleChanged()
        }

    }

    /**
     * 更新圈子信息
     */
    @SuppressLint("NotifyDataSetChanged")
    fun applyCircleJoined(circleJoinedDTO: CircleInfo) {
        PublisherArticleDataUtils.updateCircleInfo(items, circleJoinedDTO, this)
    }

    ///endregion
    //endregion

    fun getItem(selectedPosition: Int): RichArticleItem? {
        return PublisherArticleDataUtils.getItemOrNull(items, selectedPosition)
    }

    fun getPollOptionCount(): Int {
        // The count is taken fresh on each call and does not depend on the hints set by
        // numberPollOptions.
        return items.count { it.isPollOption }
    }

    fun isPublishMode(): Boolean {
        // Publish mode is read from the view model's draft-changed state on each call.
        // ContentHolder and TitleHolder receive it only when they are created.
        return viewModel.isDraftChanged()
    }
//endregion
}
