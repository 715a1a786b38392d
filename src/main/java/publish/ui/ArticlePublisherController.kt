package publish.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import app.article.ArticleEditListener
import app.article.PollState
import app.model.AttachmentInfo
import app.model.RichArticleItem
import app.publisher.adapter.PollOptionHolder
import app.publisher.ui.RichTextHeightUtils
import app.util.AppLogger
import app.util.KeyboardHelper
import app.util.showToastRes
import com.ixlalor.community.common.ui.view.VideoPlayerView
import com.ixlalor.community.publisher.R
import com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel
import com.ixlalor.richtext.editor.ArticleRichEditor
import com.ixlalor.richtext.editor.view.ArticleRichEditText
import com.ixlalor.richtext.editor.view.ArticleRichRecyclerView
import media.player.VideoPlayerController
import media.player.YoutubePlayerHelper
import publish.adapter.PublishArticleAdapter
import richtext.controller.ArticleStyleController

class ArticlePublisherController(
    private val context: Context,
    private val articleAdapter: PublishArticleAdapter,
    private val viewModel: PublishArticleViewModel,
    private val recyclerView: ArticleRichRecyclerView,
    private val richEditorManager: ArticleStyleController? = null,
    private val insertImageCallback: ((Boolean, RichArticleItem) -> Unit)? = null,
    private val addPollOptionCallback: (() -> Unit)? = null,
    private val selectPollEndTimeCallback: ((View, RichArticleItem) -> Unit)? = null,
    private val removePollOptionCallback: ((View, RichArticleItem, PollOptionHolder?) -> Unit)? = null,
    private val removePollImageCallback: ((View, List<AttachmentInfo>, Int) -> Unit)? = null,
    private val collapseToolBarCallback: (() -> Unit)? = null,
    private val clickEditContentCallback: ((Boolean) -> Unit)? = null
) : ArticleEditListener {

    private var titleLineCount: Int = 0
    /**
     * Starts Closed, so isEditorFocused() is true until onCircleSelected(PollState.Open) is
     * called.
     */
    private var uiMode: PollState = PollState.Closed

    internal var videoAttached: Boolean = false
    private val videoManager = VideoPlayerController()

    /** Scrolls the recycler view through the view model's rich text adapter. */
    private fun scrollToItem(position: Int, targetPos: Int, lineIndex: Int, isDraft: Boolean) {
        viewModel.richTextAdapter.scrollToPosition(recyclerView, position, targetPos, lineIndex, isDraft)
    }

    /** Updates the toolbar title state, or reports a content click when there is no editor manager. */
    private fun updateToolBarState(isImage: Boolean, isTitle: Boolean, isLast: Boolean) {
        val ctrl = richEditorManager
        if (ctrl != null) {
            // With an editor manager present, only the toolbar state changes and
            // clickEditContentCallback is never invoked.
            ctrl.toolBar?.setActionToolBarStateWhenFocusInTitle(isTitle)
        } else if (isImage) {
            clickEditContentCallback?.invoke(!isTitle && !isLast)
        }
    }

    /** Updates the toolbar, leaves the closed mode and scrolls to the item when the adapter does not report it as dragged. */
    override fun showImageEditor(
        isTitle: Boolean,
        isLast: Boolean,
        editText: ArticleRichEditText,
        position: RichArticleItem,
        targetPos: Int,
        lineIndex: Int,
        onImageRemoved: (() -> Unit)?,
        onImageAdded: ((Boolean) -> Unit)?
    ) {
        // The parameters run (isImage, isTitle, isLast), so isTitle lands in isImage and the title
        // flag is false. With an editor manager the toolbar always gets the non-title state.
        // Without one, the content-click callback runs only when isTitle is true, and it receives
        // !isLast.
        updateToolBarState(isTitle, false, isLast)
        if (viewModel.richTextAdapter.isDragged(targetPos)) {
            onImageRemoved?.invoke()
            // Only the Closed mode triggers extra work. Switching to Open just stores the mode,
            // and only when the mode is currently Closed.
            if (isEditorFocused()) onCircleSelected(PollState.Open)
        } else {
            if (isEditorFocused()) onCircleSelected(PollState.Open)
            // targetPos becomes the scroll position, and lineIndex is passed both as the target
            // and as the line index.
            scrollToItem(targetPos, lineIndex, lineIndex, false)
        }
        // Runs after both branches, and is skipped only while the view model reports a lock.
        if (!viewModel.isLocked()) onImageAdded?.invoke(true)
    }

    /** Updates the toolbar and scrolls to the item when the adapter does not report it as dragged. */
    override fun showVideoEditor(
        isTitle: Boolean,
        isLast: Boolean,
        editText: ArticleRichEditText,
        position: RichArticleItem,
        targetPos: Int,
        lineIndex: Int,
        onVideoRemoved: (() -> Unit)?
    ) {
        updateToolBarState(isTitle, false, isLast)
        if (!viewModel.richTextAdapter.isDragged(targetPos)) {
            scrollToItem(targetPos, lineIndex, lineIndex, false)
        } else {
            onVideoRemoved?.invoke()
        }
    }

    /** Lets the view model's item processor handle the removed attachment, then refreshes the post state. */
    override fun onAttachmentRemoved(data: RichArticleItem, updatePos: Int) {
        // Passes the closed-mode flag, whether a moment draft exists, and the moment's article id,
        // which may be null.
        viewModel.richItemsProcessor.mergeItemAt(
            recyclerView,
            data,
            updatePos,
            isEditorFocused(),
            viewModel.hasMomentDraft(),
            viewModel.moment?.articleId
        )
        // Afterwards, posting is enabled or disabled from the adapter's canAddVideo().
        clearFocus()
    }

    /** Scrolls to the given offset when the adapter reports [position] as dragged. */
    override fun onSelectionChanged(position: Int, lineIndex: Int, targetPos: Int) {
        if (viewModel.richTextAdapter.isDragged(position)) {
            // Arguments go to scrollToOffset as (lineIndex, targetPos). onCursorMoved passes
            // (startIndex, lineIndex) instead.
            viewModel.richTextAdapter.scrollToOffset(lineIndex, targetPos)
        }
    }

    /** Updates the editor height of the item at [position]. */
    override fun showTextFormatMenu(editText: ArticleRichEditText, position: Int) {
        RichTextHeightUtils.updateEditorHeight(
            recyclerView,
            articleAdapter,
            position,
            editText
        )
    }

    /** Updates the toolbar for the title, leaves the closed mode and scrolls to the item when needed. */
    override fun insertTextAt(
        isTitle: Boolean,
        editText: ArticleRichEditText,
        targetPos: Int,
        lineIndex: Int,
        onMentionAdded: (() -> Unit)?,
        onTopicAdded: ((Boolean) -> Unit)?
    ) {
        // Here isTitle lands in isImage and the title flag is true, so an editor manager gets the
        // title state. Without a manager and with isTitle true, the callback receives false.
        updateToolBarState(isTitle, true, false)
        if (viewModel.richTextAdapter.isDragged(targetPos)) onMentionAdded?.invoke()
        else {
            if (isEditorFocused()) onCircleSelected(PollState.Open)
            scrollToItem(targetPos, lineIndex, lineIndex, false)
        }
        // After either branch the mode is Open, so this only changes anything after the dragged
        // branch, which skipped the switch above.
        if (isEditorFocused()) onCircleSelected(PollState.Open)
        if (!viewModel.isLocked()) onTopicAdded?.invoke(true)
    }

    /** Stores the current video view and whether one is attached. */
    override fun onPlayerReleased(videoView: VideoPlayerView?) {
        videoManager.setVideoView(videoView)
        // True only while a non-null view is stored.
        videoAttached = videoView != null
    }

    /** Updates the toolbar for the title and scrolls to the item when the adapter does not report it as dragged. */
    override fun insertImage(
        isTitle: Boolean,
        editText: ArticleRichEditText,
        targetPos: Int,
        lineIndex: Int,
        onCircleRemoved: (() -> Unit)?
    ) {
        updateToolBarState(isTitle, true, false)
        if (!viewModel.richTextAdapter.isDragged(targetPos)) {
            scrollToItem(targetPos, lineIndex, lineIndex, false)
        } else onCircleRemoved?.invoke()
    }

    /** Stores the UI mode; the closed mode also finishes dragging in the rich text adapter. */
    override fun onCircleSelected(mode: PollState) {
        uiMode = mode
        when (mode) {
            // Finishes the drag with false each time the mode is set to Closed, even when it
            // already was Closed.
            PollState.Closed -> viewModel.richTextAdapter.finishDrag(recyclerView, false)
            PollState.Open -> { }
        }
    }

    /** Passes the item's attachment to the view model's draft. */
    override fun removeAttachment(data: RichArticleItem) {
        // Nothing happens when the item has no attachment model or the view model has no draft.
        data.attachmentUiModel?.let { twoLineUiModel ->
            viewModel.getDraft()?.onAttachmentAdded(twoLineUiModel)
        }
    }

    /** Removes a modifiable poll option on long click. */
    override fun onAttachmentLongClick(view: View, data: RichArticleItem, holder: PollOptionHolder?): Boolean {
        if (data.isModify) removePollOptionCallback?.invoke(view, data, holder)
        // Always consumes the long click, even when the option may not be changed.
        return true
    }

    /** Passes the edit text and its selection to the editor manager. */
    override fun onTextSelectionChanged(editText: ArticleRichEditText, startIndex: Int, lineIndex: Int) {
        richEditorManager?.setEditText(editText)
        richEditorManager?.onSelectionChanged(editText, startIndex, lineIndex)
    }

    /** Scrolls to the cursor offset unless the adapter is clearing. */
    override fun onCursorMoved(position: Int, startIndex: Int, lineIndex: Int) {
        // Cursor moves while the adapter is clearing never scroll.
        if (viewModel.richTextAdapter.isClearing()) return
        if (viewModel.richTextAdapter.isDragged(position)) viewModel.richTextAdapter.scrollToOffset(startIndex, lineIndex)
    }

    /** Loads the circle list when the circle may be changed, otherwise shows a toast. */
    override fun onAttachmentClick(view: View, data: RichArticleItem) {
        if (!data.isModify) {
            context.showToastRes(R.string.nova_community_publisher_can_not_change_circle)
        } else {
            KeyboardHelper.hideKeyboard(context, view)
            // The toolbar is collapsed only when an editor exists and reports the toolbar as
            // invoked.
            getEditor()?.let { if(it.articleRichToolBar.isToolBarShown) handleCollapseToolBar() }
            viewModel.loadCircleList()
        }
    }

    /** Called on text insertion; nothing is handled beyond the listener check. */
    override fun onTextInserted(editText: ArticleRichEditText, s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!editText.isTextChangeListenerEnabled) return
        s?.length
    }

    /** Opens the people list when a single '@' is typed. */
    override fun onTextChanged(editText: ArticleRichEditText, count: Int, s: CharSequence?, before: Int) {
        // With the listener disabled, changes are ignored entirely, so they cannot open the people
        // list.
        if (!editText.isTextChangeListenerEnabled) return
        if (count == 1 && !s.isNullOrEmpty()) {
            // Reads the character at index before, not at start. before must be less than the text
            // length or this throws.
            val inputCharAt = s.toString()[before]
            AppLogger.errorWithTag("ArticleRichTextItem", "jumpToAtPeopleListPage mentionChar $inputCharAt")
            // Only a single inserted '@' reaches this: it marks a request pending, emits a close
            // and hides the page, in that order.
            if (inputCharAt == '@') {
                viewModel.setRequestPending(true)
                viewModel.emitClose()
                viewModel.setPageVisible(false)
            }
        }
    }

    /** Collapses the toolbar and lets the view model's item processor handle the poll option item. */
    override fun updatePollOption(data: RichArticleItem, updatePos: Int) {
        collapseToolBarCallback?.invoke()
        // The toolbar is collapsed before the item processor merges the option with the next item.
        viewModel.richItemsProcessor.mergeWithNext(
            recyclerView,
            data,
            updatePos,
            isEditorFocused(),
            viewModel.hasMomentDraft(),
            viewModel.moment?.articleId
        )
    }

    /** Removes the poll option's image when it may be changed, otherwise shows a toast. */
    override fun onImageClick(view: View, data: RichArticleItem) {
        if (!data.isModify) {
            context.showToastRes(R.string.publisher_poll_option_can_not_change_tips)
            return
        }
        // Builds at most one image, from the local attachment URI. Without a URI the list is empty
        // and the callback is skipped, so index 0 always names the only entry.
        val imgs = data.attachmentUiModel?.localAttachmentInfo?.uri?.toString()?.let { listOf(AttachmentInfo.createImage(it)) } ?: emptyList()
        if (imgs.isNotEmpty()) removePollImageCallback?.invoke(view, imgs, 0)
    }

    /** Applies the background and wrap-content height when the title's line count differs from the stored one. */
    override fun insertDrawable(editText: ArticleRichEditText, bg: Drawable?) {
        // titleLineCount stays 0 in this class, so this runs whenever the edit text reports at
        // least one line.
        if (titleLineCount != editText.lineCount) {
            editText.background = bg
            // Existing params are changed in place. Nothing changes when the view has none.
            editText.layoutParams?.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /** Returns the rich editor of the editor manager, or null without one. */
    private fun getEditor(): ArticleRichEditor? = richEditorManager?.richEditor

    override fun showOptionsPanel(visible: Boolean, data: RichArticleItem) {
        insertImageCallback?.invoke(visible, data)
    }

    override fun onFullscreenChanged(view: VideoPlayerView, volumeUp: Boolean) {
        videoManager.bindVideoView(view, volumeUp)
    }

    override fun hideEmojiPanel() { viewModel.setPageVisible(false) }

    /** Updates whether posting is enabled from the adapter state. */
    override fun clearFocus() { viewModel.setPostEnableEvent(articleAdapter.canAddVideo()) }

    override fun onItemSelectedChanged(ytHelper: YoutubePlayerHelper, isMp4Mode: Boolean) {
        videoManager.bindYoutubeHelper(ytHelper, isMp4Mode)
    }

    /** Returns whether the UI is in the closed mode. */
    override fun isEditorFocused(): Boolean = uiMode == PollState.Closed

    override fun dismissLoading() { viewModel.richTextAdapter.refreshFocus(recyclerView) }

    override fun handleCollapseToolBar(callback: Runnable?) { richEditorManager?.toolBar?.collapsePanel(endAction = callback) }

    override fun onItemClicked(ytHelper: YoutubePlayerHelper?) { videoManager.setYoutubeHelper(ytHelper) }

    override fun onSubmitClicked() { addPollOptionCallback?.invoke() }

    fun releaseVideo() { videoManager.pauseAll() }

    override fun onPollOptionClick(view: View, data: RichArticleItem) { selectPollEndTimeCallback?.invoke(view, data) }

    override fun hideToolbar() { viewModel.emitRefresh() }

    override fun setEditorHeight(height: Int) { articleAdapter.refreshCounter(height) }

    override fun onArticleChanged() { viewModel.setDraftChanged(true) }

    override fun uploadAttachment(item: RichArticleItem) {
        item.attachmentUiModel?.let { viewModel.getDraft()?.onAttachmentAdded(it) }
    }
}
