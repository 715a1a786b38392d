/*
 * Validates and edits the flat list of RichArticleItem that backs a rich-text article or poll
 * editor. The check functions (hasInputData, canPostArticle, checkPublishableItems) only read the
 * list, look at items 0 to 2 by position, and turn exceptions into false. The add functions first
 * drop duplicates by uri or resolved link and build new items. They then go through
 * insertArticleItems, which splits the focused text at the cursor, puts the new items and the
 * trailing text after it, and moves viewModel.richTextAdapter.focusInfo onto that trailing text.
 * Every mutating path changes the caller's list first and then updates the footer hint on item 2
 * and refreshes PublishArticleAdapter, so the list must already hold the new state when the
 * adapter is notified.
 */
package app.publisher.ui

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.ContextMenu
import android.view.View
import app.article.ArticleEditListener
import app.article.PollState
import app.article.SplitDataResult
import app.base.BaseApp
import app.base.ConfigAccessor
import app.link.Link
import app.model.Attachment
import app.model.CircleInfo
import app.model.LocalAttachment
import app.model.RichArticleItem
import app.model.SlimUserInfo
import app.richtext2.UrlLinkSpan
import app.richtext2.UserClickSpan
import app.common.contextmenu.ContextMenuDialog
import app.ui.adapter2.ActionAdapter
import app.util.AppLogger
import app.util.LinkInserter
import app.util.SoftInputUtils
import app.util.dpToPx
import app.util.getScreenWidth
import app.util.showToast
import app.util.showToastRes
import com.ixlalor.community.common.ui.action.RichEditText
import com.ixlalor.community.publisher.R
import com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel
import com.ixlalor.richtext.editor.view.ArticleRichRecyclerView
import kotlin.math.max
import post.ActionBean
import publish.adapter.PublishArticleAdapter

/**
 * Holds no state of its own: each function reads or mutates only the list, views and listeners
 * passed to it.
 */
object PublisherArticleDataUtils {
    /**
     * Bounds check used by the getters below; for a list of three items, indexes 0 to 2 pass and
     * -1 or 3 fail.
     */
    fun isValidIndex(
        originArticleDataList: List<RichArticleItem>,
        index: Int,
    ): Boolean = index >= 0 && index < originArticleDataList.size

    /**
     * Gives -1 for an empty list.
     */
    fun getLastIndex(originArticleDataList: List<RichArticleItem>): Int = originArticleDataList.size - 1

    /**
     * Returns null instead of throwing for an out-of-range index, so callers can chain
     * hasContent() == true and read a missing item as false.
     */
    fun getItemOrNull(
        originArticleDataList: List<RichArticleItem>,
        index: Int,
    ): RichArticleItem? = if (isValidIndex(originArticleDataList, index)) originArticleDataList[index] else null

    private fun getItemAt(
        originArticleDataList: List<RichArticleItem>,
        index: Int,
    ): RichArticleItem? {
        // Only negative indexes are clamped: -1 reads item 0, while an index past the end still
        // yields null.
        val safeIndex = if (index < 0) 0 else index
        return getItemOrNull(originArticleDataList, safeIndex)
    }

    private fun checkPostConditions(
        isPoll: Boolean,
        originArticleDataList: List<RichArticleItem>,
    ): Boolean {
        // Polls skip the size-based rules below and use checkPublishableItems with no callbacks,
        // so only its true or false result matters here.
        if (isPoll) return checkPublishableItems(originArticleDataList)
        when {
            // Exactly three items require content in item 2, and more than three require an
            // isText item with content plus loaded attachments. Lists shorter than three pass
            // this check, leaving items 0 and 1 to canPostArticle.
            originArticleDataList.size == 3 -> {
                val item3 = getItemOrNull(originArticleDataList, 2)
                return item3?.hasContent() == true
            }

            originArticleDataList.size > 3 ->
                return hasValidMediaItem(originArticleDataList) &&
                    allAttachmentsLoaded(originArticleDataList)
        }
        return true
    }

    /**
     * True when at least one isText item has content; an empty list gives false.
     */
    private fun hasValidMediaItem(originArticleDataList: List<RichArticleItem>): Boolean =
        originArticleDataList.any { it.isText && it.hasContent() }

    /**
     * An image or video item fails only when previewVisible is present and false. A null
     * attachmentUiModel makes the chain null, which is not equal to false, so that item passes.
     */
    private fun allAttachmentsLoaded(originArticleDataList: List<RichArticleItem>): Boolean =
        originArticleDataList
            .filter { it.isVideo || it.isImage }
            .none { it.attachmentUiModel?.previewVisible?.get() == false }

    private fun hasInputDataInternal(
        isPoll: Boolean,
        originArticleDataList: List<RichArticleItem>,
    ): Boolean =
        try {
            // Item 0 is checked by the public hasInputData before it calls this, so only items 1
            // and 2 are read here.
            val item1 = getItemOrNull(originArticleDataList, 1)
            val item2 = getItemOrNull(originArticleDataList, 2)
            when {
                // Content in item 0, 1 or 2 counts as input. Otherwise, a poll counts on more than
                // eight items, an isPollOption item with content or an attachment, or an isPollTimer item
                // with a positive pollDuration. Other posts count on more than three items.
                item1?.hasContent() == true -> true
                item2?.hasContent() == true -> true
                // Example: a poll list of eight items with no filled option and a timer whose
                // pollDuration is 0 gives false, and adding a ninth item of any kind makes it
                // true.
                isPoll ->
                    originArticleDataList.size > 8 ||
                        originArticleDataList.any {
                            (
                                it.isPollOption &&
                                    (
                                        it.hasContent() ||
                                            it.attachmentUiModel != null
                                    )
                            ) ||
                                (
                                    it.isPollTimer &&
                                        it.pollDuration > 0
                                )
                        }
                else -> originArticleDataList.size > 3
            }
        } catch (e: Exception) {
            // Any exception from the item getters is logged and counted as no input, so the caller
            // sees an empty editor rather than a crash.
            AppLogger.errorWithThrowable("PublisherArticleDataUtils", "hasInputData error", e)
            false
        }

    /**
     * Checks item 0 first so the common case returns without reading the rest of the list.
     */
    fun hasInputData(
        isPoll: Boolean,
        originArticleDataList: List<RichArticleItem>,
    ): Boolean {
        try {
            val item0 = getItemOrNull(originArticleDataList, 0)
            if (item0?.hasContent() == true) return true
            return hasInputDataInternal(isPoll, originArticleDataList)
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("PublisherArticleDataUtils", "hasInputData error", e)
            return false
        }
    }

    /**
     * Items 0 and 1 must both have content before checkPostConditions runs. Example: a poll whose
     * items 0 and 1 are filled still returns whatever checkPublishableItems decides about its
     * options and timer.
     */
    fun canPostArticle(
        isPoll: Boolean,
        originArticleDataList: List<RichArticleItem>,
    ): Boolean =
        try {
            val item0 = getItemOrNull(originArticleDataList, 0)
            val item1 = getItemOrNull(originArticleDataList, 1)
            item0?.hasContent() == true &&
                item1?.hasContent() == true &&
                checkPostConditions(isPoll, originArticleDataList)
        } catch (e: Exception) {
            // A failure while reading items counts as not postable.
            AppLogger.errorWithThrowable("PublisherArticleDataUtils", "isCanPostArticle error", e)
            false
        }

    /**
     * With isVideoNormal true this counts isVideo items, and otherwise it counts isYoutube items.
     */
    private fun countMediaItems(
        isVideoNormal: Boolean,
        originArticleDataList: List<RichArticleItem>,
    ): Int =
        originArticleDataList.count { richArticle ->
            if (isVideoNormal) {
                richArticle.isVideo
            } else {
                richArticle.isYoutube
            }
        }

    private fun countRemainingSlots(
        isVideoNormal: Boolean,
        originArticleDataList: List<RichArticleItem>,
    ): Int {
        val mediaCount = countMediaItems(isVideoNormal, originArticleDataList)
        // The limit is a fixed 5 for either kind. Example: three isYoutube items leave 2 slots.
        // The result can go below zero, which is why callers test <= 0.
        return 5 - mediaCount
    }

    private fun containsAttachment(
        originArticleDataList: List<RichArticleItem>,
        localAttachmentInfo: LocalAttachment,
    ): Boolean {
        return containsAttachmentUri(originArticleDataList, localAttachmentInfo.originUri)
    }

    private fun containsUri(
        originArticleDataList: List<RichArticleItem>,
        originUri: Uri?,
    ): Boolean {
        return containsAttachmentUri(originArticleDataList, originUri)
    }

    /**
     * Linear scan over the list; the first matching image or video item ends it with true.
     */
    private fun containsAttachmentUri(
        originArticleDataList: List<RichArticleItem>,
        originUri: Uri?,
    ): Boolean {
        for (article in originArticleDataList) {
            if (article.isImage || article.isVideo) {
                val attachmentInfo = article.attachmentUiModel?.localAttachmentInfo?.originUri
                // Only isImage and isVideo items are compared. A null originUri matches such an
                // item whose uri chain is also null.
                if (originUri == attachmentInfo) return true
            }
        }
        return false
    }

    /**
     * Finds the item whose attachment has the same originUri as the new attachment, replaces its
     * attachmentUiModel, and redraws only that row.
     */
    fun updateAttachment(
        originArticleDataList: MutableList<RichArticleItem>,
        attachmentUiModel: Attachment,
        editListener: ArticleEditListener?,
        hotAdapter: PublishArticleAdapter,
    ) {
        val pos =
            when {
                // Media and unrecognised attachments are matched against isImage items, files
                // against isVideo items.
                attachmentUiModel.localAttachmentInfo.isMedia() ->
                    originArticleDataList.firstOrNull {
                        it.isImage &&
                            attachmentUiModel.localAttachmentInfo.originUri ==
                            it.attachmentUiModel
                                ?.localAttachmentInfo
                                ?.originUri
                    }
                attachmentUiModel.localAttachmentInfo.isFile() ->
                    originArticleDataList.firstOrNull {
                        it.isVideo &&
                            attachmentUiModel.localAttachmentInfo.originUri ==
                            it.attachmentUiModel
                                ?.localAttachmentInfo
                                ?.originUri
                    }
                else ->
                    originArticleDataList.firstOrNull {
                        it.isImage &&
                            attachmentUiModel.localAttachmentInfo.originUri ==
                            it.attachmentUiModel
                                ?.localAttachmentInfo
                                ?.originUri
                    }
            }
        // With no match nothing changes and no notification is sent. With several matches only the
        // first, from firstOrNull, is updated.
        pos?.let {
            // indexOf looks the matched item up again, one linear search for each of the three
            // uses in this block.
            originArticleDataList[originArticleDataList.indexOf(it)].attachmentUiModel =
                attachmentUiModel
            // When the new attachment's preview is not visible, the updated item is handed to
            // removeAttachment on the listener.
            if (!attachmentUiModel.previewVisible.get()) {
                editListener?.removeAttachment(originArticleDataList[originArticleDataList.indexOf(it)])
            }
            hotAdapter.notifyItemChanged(originArticleDataList.indexOf(it))
        }
    }

    fun addAttachmentItems(
        mRecyclerView: ArticleRichRecyclerView,
        originArticleDataList: MutableList<RichArticleItem>,
        type: Int,
        uriList: List<Uri>,
        viewModel: PublishArticleViewModel,
        hotAdapter: PublishArticleAdapter,
        editListener: ArticleEditListener?,
    ) {
        // An empty selection returns before any duplicate toast or insertion.
        if (uriList.isEmpty()) return
        val totalSize = uriList.size
        // Each uri can add a media item plus a text separator, hence twice the uri count as
        // capacity.
        val itemList = ArrayList<RichArticleItem>(totalSize * 2)
        uriList.forEachIndexed { index, uri ->
            if (!containsUri(originArticleDataList, uri)) {
                val item =
                    when (type) {
                        // Type 1 builds an image, type 5 builds a video with
                        // Attachment.create(uri, 3), and any other type is treated as an image.
                        1 -> {
                            RichArticleItem.createImage().apply {
                                attachmentUiModel = Attachment.create(uri)
                            }
                        }
                        5 -> {
                            RichArticleItem.createVideo().apply {
                                attachmentUiModel = Attachment.create(uri, 3)
                            }
                        }
                        else -> {
                            RichArticleItem.createImage().apply {
                                attachmentUiModel = Attachment.create(uri)
                            }
                        }
                    }
                itemList.add(item)
                // The test uses the uri's position in uriList, not the built list. Example: three
                // new uris give image, text, image, text, image. If the last uri is a duplicate,
                // the media item before it still keeps its separator, so the batch ends on a text
                // item.
                if (index < totalSize - 1) {
                    itemList.add(RichArticleItem.createText())
                }
            } else {
                val message =
                    when (type) {
                        1 -> R.string.nova_community_publisher_image_duplicate
                        5 -> R.string.nova_community_publisher_video_duplicate
                        else -> R.string.nova_community_publisher_image_duplicate
                    }
                // One toast per duplicate, so a batch with two duplicates shows two toasts.
                BaseApp.instance.showToastRes(message)
            }
        }
        // When every uri was a duplicate, nothing is inserted and the focus stays where it is.
        if (itemList.isEmpty()) return
        insertArticleItems(
            mRecyclerView,
            originArticleDataList,
            itemList,
            viewModel,
            hotAdapter,
            editListener,
        )
    }

    /**
     * Inserts a single image item built from an existing LocalAttachment, with no text separator
     * after it.
     */
    fun addImageItem(
        mRecyclerView: ArticleRichRecyclerView,
        originArticleDataList: MutableList<RichArticleItem>,
        localAttachmentInfo: LocalAttachment?,
        viewModel: PublishArticleViewModel,
        hotAdapter: PublishArticleAdapter,
        editListener: ArticleEditListener?,
    ) {
        if (localAttachmentInfo == null) return
        val itemList = ArrayList<RichArticleItem>(1)
        // The duplicate test compares localAttachmentInfo.originUri with the uris of existing
        // image and video items.
        if (!containsAttachment(originArticleDataList, localAttachmentInfo)) {
            val item =
                RichArticleItem.createImage().apply {
                    attachmentUiModel = Attachment(localAttachmentInfo, false)
                }
            itemList.add(item)
            // The new item goes to removeAttachment before it is inserted into the list.
            editListener?.removeAttachment(item)
        } else {
            BaseApp.instance.showToastRes(R.string.nova_community_publisher_image_duplicate)
        }
        if (itemList.isEmpty()) return
        insertArticleItems(
            mRecyclerView,
            originArticleDataList,
            itemList,
            viewModel,
            hotAdapter,
            editListener,
        )
    }

    /**
     * Like addImageItem, but the media kind comes from type and a text item always follows.
     * Returns the created media item, or null when the input is null or already present.
     */
    fun addLocalAttachment(
        mRecyclerView: ArticleRichRecyclerView,
        originArticleDataList: MutableList<RichArticleItem>,
        type: Int,
        localAttachmentInfo: LocalAttachment?,
        viewModel: PublishArticleViewModel,
        hotAdapter: PublishArticleAdapter,
        actionCallback: ArticleEditListener?,
    ): RichArticleItem? {
        if (localAttachmentInfo == null) return null
        var addItem: RichArticleItem? = null
        val itemList = ArrayList<RichArticleItem>(2)
        if (!containsUri(originArticleDataList, localAttachmentInfo.originUri)) {
            addItem =
                when (type) {
                    1 -> RichArticleItem.createImage()
                    5 -> RichArticleItem.createVideo()
                    else -> RichArticleItem.createImage()
                }.apply { attachmentUiModel = Attachment(localAttachmentInfo, false) }
            itemList.add(addItem)
            itemList.add(RichArticleItem.createText())
        } else {
            val message =
                when (type) {
                    1 -> R.string.nova_community_publisher_image_duplicate
                    5 -> R.string.nova_community_publisher_video_duplicate
                    else -> R.string.nova_community_publisher_image_duplicate
                }
            BaseApp.instance.showToastRes(message)
        }
        // On a duplicate, addItem is still null here, so callers get null after the toast.
        if (itemList.isEmpty()) return addItem
        insertArticleItems(
            mRecyclerView,
            originArticleDataList,
            itemList,
            viewModel,
            hotAdapter,
            actionCallback,
        )
        return addItem
    }

    /**
     * Adds a YouTube item holding the raw link in extend, provided a YouTube slot is free and the
     * link, once resolved, is not already present.
     */
    fun addYoutubeLink(
        context: Context,
        mRecyclerView: ArticleRichRecyclerView,
        originArticleDataList: MutableList<RichArticleItem>,
        link: String?,
        viewModel: PublishArticleViewModel,
        hotAdapter: PublishArticleAdapter,
        editListener: ArticleEditListener?,
        videoFlag: String,
    ) {
        // The slot limit is checked before the link, so a full list shows the limit toast even for
        // a null or empty link.
        if (!canAddVideoLink(context, false, originArticleDataList)) return
        link?.takeIf { it.isNotEmpty() }?.let {
            val itemList = ArrayList<RichArticleItem>(1)
            // With isYoutubeLink true, links are compared after router resolution rather than as
            // raw strings.
            if (!containsLink(originArticleDataList, it, true)) {
                itemList.add(RichArticleItem.createYoutube(videoFlag).apply { extend = it })
            } else {
                BaseApp.instance.showToastRes(R.string.nova_community_publisher_video_youtube_duplicate)
            }
            if (itemList.isNotEmpty()) {
                insertArticleItems(
                    mRecyclerView,
                    originArticleDataList,
                    itemList,
                    viewModel,
                    hotAdapter,
                    editListener,
                )
            }
        }
    }

    /**
     * Shows the limit toast and returns false when no slot of the requested kind is left.
     */
    fun canAddVideoLink(
        context: Context,
        isVideoNormal: Boolean,
        originArticleDataList: List<RichArticleItem>,
    ): Boolean {
        if (countRemainingSlots(isVideoNormal, originArticleDataList) <= 0) {
            showVideoLinkLimitToast(context, isVideoNormal)
            return false
        }
        return true
    }

    private fun showVideoLinkLimitToast(
        context: Context,
        isVideoNormal: Boolean,
    ) {
        // The same constant 5 selects the plural form and fills the format argument, matching the
        // limit used in countRemainingSlots.
        val quantity = 5
        showToast(
            context,
            context.resources.getQuantityString(
                R.plurals.nova_community_publisher_select_video_link_limit_hints,
                quantity,
                quantity,
            ),
        )
    }

    /**
     * Trims a picked uri list to the free slots before handing it on. Example: two free slots and
     * four uris show the limit toast and pass the first two uris to onLimited.
     */
    fun limitSelectedUris(
        context: Context,
        isVideoNormal: Boolean,
        uris: List<Uri>?,
        originArticleDataList: List<RichArticleItem>,
        onLimited: ((List<Uri>) -> Unit)?,
    ) {
        // A null or empty pick returns without a toast or a callback.
        if (uris.isNullOrEmpty()) return
        val remaining = countRemainingSlots(isVideoNormal, originArticleDataList)
        // With no slots left, only the toast is shown and onLimited is never called.
        if (remaining <= 0) {
            showVideoLinkLimitToast(context, isVideoNormal)
        } else {
            val limitedUris =
                if (uris.size > remaining) {
                    showVideoLinkLimitToast(context, isVideoNormal)
                    // subList gives a view backed by the caller's list, not a separate copy.
                    uris.subList(0, remaining)
                } else {
                    uris
                }
            onLimited?.invoke(limitedUris)
        }
    }

    /**
     * Inserts itemList inside the focused item: the text before the cursor stays in that item, the
     * new items follow it, and the text after the cursor follows them.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun insertArticleItems(
        mRecyclerView: ArticleRichRecyclerView,
        originArticleDataList: MutableList<RichArticleItem>,
        itemList: List<RichArticleItem>?,
        viewModel: PublishArticleViewModel,
        hotAdapter: PublishArticleAdapter,
        editListener: ArticleEditListener?,
    ) {
        if (itemList == null) return
        // focusInfo's index and start mark the focused item and the cursor offset; a negative
        // index is clamped to 0.
        val focusInfo = viewModel.richTextAdapter.focusInfo
        val srcPos = max(focusInfo.index, 0)

        // A missing item gives an empty string, so the split still produces a result.
        val text = getItemAt(originArticleDataList, srcPos)?.text ?: ""
        val splitDataResult =
            PollOptionSplitter.buildSplitResult(
                focusText = text,
                cursorStart = focusInfo.start,
            )
        // firstText stays in the focused item and secondText moves past the inserted items.
        val firstText = splitDataResult.firstText
        val secondText = splitDataResult.secondText
        AppLogger.errorWithTag(
            "PublisherArticleDataUtils",
            "addImageItemList focusInfo:$focusInfo splitDataResult.secondText:$secondText",
        )
        getItemAt(originArticleDataList, srcPos)?.text = SpannableStringBuilder(firstText)
        // Precondition: srcPos must be below the list size, because addAll accepts an index of at
        // most size.
        originArticleDataList.addAll(srcPos + 1, itemList)
        // The returned index is the text item that now holds secondText.
        val pos = insertSplitItems(originArticleDataList, srcPos, itemList, splitDataResult)
        // The cursor moves to the start of that trailing text item.
        focusInfo.updateInfo(pos, 0, 0)
        editListener?.onCircleSelected(PollState.Open)
        // The footer hint update and the full refresh are handed to updateFocus as a callback,
        // after the list has been changed.
        viewModel.richTextAdapter.updateFocus(mRecyclerView, 0, editListener?.isEditorFocused() == true, {
            updateFooterHint(viewModel.articleHint, originArticleDataList)
            hotAdapter.notifyDataSetChanged()
        })
    }

    /**
     * Merges the split-off text in front of an existing item's text: the result is secondText
     * followed by content.
     */
    private fun createTextItem(
        splitDataResult: SplitDataResult,
        content: Editable?,
    ): RichArticleItem {
        val item = RichArticleItem.createText()
        item.text = SpannableStringBuilder(splitDataResult.secondText).append(content)
        return item
    }

    private fun createSplitItem(splitDataResult: SplitDataResult): RichArticleItem =
        RichArticleItem.createText().apply {
            text = SpannableStringBuilder(splitDataResult.secondText)
        }

    // Puts the text after the cursor behind the inserted items, merging it into a following text item.
    private fun insertSplitItems(
        originArticleDataList: MutableList<RichArticleItem>,
        pos: Int,
        itemList: List<RichArticleItem>,
        splitDataResult: SplitDataResult,
    ): Int {
        // Index just past the inserted items. Example: pos 0 with two inserted items at 1 and 2
        // gives 3. If the list is that long, the text goes at the end. If item 3 is a text item,
        // secondText is put in front of its text. Otherwise a new text item is inserted at 3,
        // pushing the old item down.
        val targetPos = pos + itemList.size + 1
        return if (!isValidIndex(originArticleDataList, targetPos)) {
            val endPos = originArticleDataList.size
            originArticleDataList.add(endPos, createSplitItem(splitDataResult))
            endPos
        } else if (getItemOrNull(originArticleDataList, targetPos)?.isText == true) {
            getItemOrNull(originArticleDataList, targetPos)?.let {
                it.text = createTextItem(splitDataResult, it.text).text
            }
            targetPos
        } else {
            originArticleDataList.add(targetPos, createSplitItem(splitDataResult))
            targetPos
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteArticleItems(
        hintStr: String,
        originArticleDataList: MutableList<RichArticleItem>,
        dataPosList: List<Int>,
        articleAdapter: PublishArticleAdapter,
    ) {
        // Each removeAt shifts the later items down, so positions should be given from highest to
        // lowest. Example: [1, 3] removes item 1 and then what was item 4.
        dataPosList.forEach {
            originArticleDataList.removeAt(it)
        }
        // The hint reads index 2, so at least three items must remain after the removal.
        updateFooterHint(hintStr, originArticleDataList)
        articleAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceArticleItems(
        hintStr: String,
        originArticleDataList: MutableList<RichArticleItem>,
        addArticleList: List<RichArticleItem>,
        info: CircleInfo?,
        articleAdapter: PublishArticleAdapter,
        editListener: ArticleEditListener?,
    ) {
        // An empty replacement is ignored and the current content stays.
        if (addArticleList.isEmpty()) return
        originArticleDataList.clear()
        originArticleDataList.addAll(addArticleList)
        // Image items whose preview is visible are skipped through return@forEach; image items
        // with a hidden preview go to removeAttachment; items with no attachmentUiModel are left
        // alone.
        originArticleDataList.forEach { richArticle ->
            if (richArticle.isImage) {
                val uiModel = richArticle.attachmentUiModel
                if (uiModel != null) {
                    if (uiModel.previewVisible.get()) return@forEach
                    editListener?.removeAttachment(richArticle)
                }
            }
        }
        // The circle is written into item 0 only when its extend is null, so an item 0 that
        // already has an extend keeps its text.
        if (info != null && originArticleDataList.size > 0) {
            getItemOrNull(originArticleDataList, 0)?.let {
                if (it.extend == null) {
                    getItemOrNull(originArticleDataList, 0)?.text = SpannableStringBuilder(info.name)
                    getItemOrNull(originArticleDataList, 0)?.extend = info.id
                }
            }
        }
        updateFooterHint(hintStr, originArticleDataList)
        articleAdapter.notifyDataSetChanged()
    }

    /**
     * Index 2 is read unconditionally, so the list needs at least three items or this throws.
     * Counting stops at two isText items, since only "more than one" matters. In that case the
     * hint is cleared whatever item 2 holds.
     */
    private fun updateFooterHint(
        hintStr: String,
        list: MutableList<RichArticleItem>,
    ) {
        // Counts isText items. Example: text items at 0 and 2 give a count of 2 and the hint is
        // cleared. With a single text item, item 2 shows hintStr until it has content.
        var pollOptionCount = 0
        for (item in list) {
            if (item.isText) {
                pollOptionCount++
                if (pollOptionCount > 1) break
            }
        }

        if (pollOptionCount > 1) {
            list[2].hints = ""
            return
        }

        if (list[2].hasContent()) {
            list[2].hints = ""
        } else {
            list[2].hints = hintStr
        }
    }

    private fun containsLink(
        originArticleDataList: List<RichArticleItem>,
        originUrl: String?,
        isYoutubeLink: Boolean,
    ): Boolean {
        // When the router is null, movieUrl is null and the YouTube comparison never matches.
        val movieUrl = ConfigAccessor.router?.resolveUrl(originUrl)
        originArticleDataList
            .filter {
                it.isYoutube
            }.forEach {
                if (isYoutubeLink) {
                    // extend is cast to String?, so an isYoutube item whose extend holds another
                    // type throws here.
                    val videoUrl = ConfigAccessor.router?.resolveUrl(it.extend as String?)
                    if (!movieUrl.isNullOrEmpty() && movieUrl == videoUrl) return true
                } else if (originUrl == it.extend) return true
            }
        return false
    }

    private fun runDismissCallback(onDismiss: (() -> Unit)?) {
        onDismiss?.invoke()
    }

    /**
     * Only image items get a long-press menu, which is replaced by showImageContextMenu's popup.
     */
    fun bindContextMenu(
        itemView: View,
        articleData: RichArticleItem,
        i: Int,
        onDismiss: (() -> Unit)?,
        editListener: ArticleEditListener?,
    ) {
        val context = itemView.context
        if (articleData.isImage) {
            itemView.setOnCreateContextMenuListener { menu, v, menuInfo ->
                showImageContextMenu(
                    context,
                    itemView,
                    editListener,
                    articleData,
                    i,
                    onDismiss,
                    menu,
                    v,
                    menuInfo,
                )
            }
        } else {
            // Clearing the listener means a view bound again for a non-isImage item loses any menu
            // from an earlier binding.
            itemView.setOnCreateContextMenuListener(null)
        }
    }

    private fun showImageContextMenu(
        context: Context,
        itemView: View,
        editListener: ArticleEditListener?,
        articleData: RichArticleItem,
        i: Int,
        onDismiss: (() -> Unit)?,
        menu: ContextMenu,
        v: View?,
        menuInfo: ContextMenu.ContextMenuInfo?,
    ) {
        // Builds a one-entry popup. Tapping entry 0 calls updatePollOption with the bound item and
        // position i, and any tap dismisses the popup.
        val dialog = ContextMenuDialog(context)
        val textList = mutableListOf<ActionBean>()
        textList.add(
            ActionBean(context.getString(R.string.publisher_article_delete_image_text)),
        )
        val adapter =
            ActionAdapter(context, textList) { p ->
                when (p) {
                    0 -> editListener?.updatePollOption(articleData, i)
                }
                dialog.dismiss()
            }
        dialog.setAdapter(adapter)
        dialog.setFocusable(true)
        // The popup is shifted up by 98dp and left by the screen width minus 195dp. Example: a
        // 360dp-wide screen gives a left shift of 165dp, converted to pixels.
        val yOffset = -dpToPx(context, 98f)
        val xItem = -(getScreenWidth(context) - dpToPx(context, 195f))
        dialog.setOffset(xItem, 0, 0, yOffset)
        // onDismiss runs on every dismissal, including the one after a tap.
        dialog.setOnDismissListener { runDismissCallback(onDismiss) }
        dialog.showAt(itemView)
    }

    /**
     * Inserts a user mention as a UserClickSpan at the cursor of the focused text item, then shows
     * the keyboard.
     */
    fun insertMentionAtCursor(
        originArticleDataList: List<RichArticleItem>,
        user: SlimUserInfo?,
        editText: RichEditText?,
        viewModel: PublishArticleViewModel,
    ) {
        val richEditText = editText ?: return
        val richArticle = getItemAt(originArticleDataList, viewModel.richTextAdapter.focusInfo.index)
        if (richArticle?.isText == true) {
            user?.let {
                var selectionStart = 0
                try {
                    // With a pending request, the character before the cursor is removed before
                    // insertion, and the catch block puts "@" back at that spot if insertion
                    // fails.
                    if (viewModel.isRequestPending) {
                        selectionStart = richEditText.selectionStart
                        richEditText.text?.delete(selectionStart - 1, selectionStart)
                    }
                    // Reads selectionStart again, so after the deletion the span goes one position
                    // earlier.
                    LinkInserter.insertLink(it, richEditText.text, richEditText.selectionStart, UserClickSpan(it.nickname, it.id))
                } catch (e: Exception) {
                    AppLogger.errorWithThrowable("PublisherArticleDataUtils", "insertUser error", e)
                    if (viewModel.isRequestPending) {
                        richEditText.text?.insert(selectionStart - 1, "@")
                    }
                }
            }
            SoftInputUtils.showSoftInput2(richEditText)
        }
        // The pending flag is cleared on every call, even when the focused item is not isText or
        // no user was given.
        viewModel.isRequestPending = false
    }

    /**
     * Inserts a UrlLinkSpan at the cursor, but only when the focused item is a text item. The
     * keyboard is shown even when link is null.
     */
    fun insertLinkAtCursor(
        originArticleDataList: List<RichArticleItem>,
        link: Link?,
        editText: RichEditText?,
        viewModel: PublishArticleViewModel,
    ) {
        val richEditText = editText ?: return
        val richArticle = getItemAt(originArticleDataList, viewModel.richTextAdapter.focusInfo.index)
        if (richArticle?.isText != true) return
        link?.let {
            try {
                LinkInserter.insertLink(it, richEditText.text, richEditText.selectionStart, UrlLinkSpan(it.url))
            } catch (e: Exception) {
                AppLogger.errorWithThrowable("PublisherArticleDataUtils", "insertLink error", e)
            }
        }
        SoftInputUtils.showSoftInput2(richEditText)
    }

    /**
     * Sets the circle on every isCircle item in place; the list itself is not changed in size.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateCircleInfo(
        originArticleDataList: List<RichArticleItem>,
        circleJoinedDTO: CircleInfo,
        articleAdapter: PublishArticleAdapter,
    ) {
        originArticleDataList.forEach {
            if (it.isCircle) {
                it.circle = circleJoinedDTO
                // Every matching isCircle item triggers another full refresh.
                articleAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Walks the isPollOption items and stops at the first failure, telling one callback its index.
     * Every option needs content, and an option with a local attachment also needs an imageResult.
     * At least two options must pass, and the last isPollTimer item must not be marked as modified
     * with a duration of zero or less.
     */
    fun checkPublishableItems(
        items: List<RichArticleItem>,
        onIncomplete: ((Int) -> Unit)? = null,
        onMissing: ((Int) -> Unit)? = null,
        onLastEmpty: ((Int) -> Unit)? = null,
    ): Boolean {
        var validCount = 0
        // This records the index of the first isPollOption item. It stays 0 when the list has none, so
        // onMissing can then receive 0.
        var firstMediaIndex = 0
        var lastTextItem: RichArticleItem? = null
        items.forEachIndexed { index, item ->
            if (item.isPollOption) {
                if (validCount == 0) firstMediaIndex = index
                // An option without content reports onMissing with the first option's index when
                // it has no attachment, onIncomplete when its attachment has no imageResult, and
                // onMissing with its own index when an imageResult exists. Example: options at 3
                // and 4, with 3 valid and 4 empty without attachment, give onMissing(3) and false.
                if (!item.hasContent()) {
                    if (item.attachmentUiModel?.localAttachmentInfo == null) {
                        onMissing?.invoke(firstMediaIndex)
                    } else {
                        if (item.attachmentUiModel?.imageResult == null) {
                            onIncomplete?.invoke(index)
                        } else {
                            onMissing?.invoke(index)
                        }
                    }
                    return false
                }
                // An option with content still fails while its attachment has no imageResult.
                if (item.attachmentUiModel?.localAttachmentInfo != null &&
                    item.attachmentUiModel?.imageResult == null
                ) {
                    onIncomplete?.invoke(index)
                    return false
                }
                validCount++
            }
            if (item.isPollTimer) {
                // Overwritten for each timer, so only the last isPollTimer item is checked below.
                lastTextItem = item
            }
        }

        // At least two isPollOption items must pass. With zero or one, onMissing gets the first one's
        // index.
        if (validCount < 2) {
            onMissing?.invoke(firstMediaIndex)
            return false
        }

        // lastTextItem is the last isPollTimer item in the list. onLastEmpty always receives
        // items.size - 1, not that item's own index.
        lastTextItem?.let {
            if (it.isModify && it.pollDuration <= 0) {
                onLastEmpty?.invoke(items.size - 1)
                return false
            }
        }
        return true
    }
}
