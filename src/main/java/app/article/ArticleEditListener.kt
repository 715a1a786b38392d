/*
 * Declares the callbacks that the rich-text article editing views report to their host. These
 * cover focus, selection and text changes, clicks on images, attachments and poll options, image
 * and video editing, panels and toolbar, and submission. It extends PostMediaListener and
 * redeclares two of its callbacks, onItemClicked and onPlayerReleased, as overrides. Several
 * methods take nullable cancel, saved or remove lambdas. Through them the implementer reports how
 * an editing dialog ended, and a null lambda means the caller needs no answer.
 */
package app.article

import android.graphics.drawable.Drawable
import android.view.View
import app.model.RichArticleItem
import app.publisher.adapter.PollOptionHolder
import com.ixlalor.community.common.ui.view.VideoPlayerView
import com.ixlalor.richtext.editor.view.ArticleRichEditText
import media.player.YoutubePlayerHelper
import post.PostMediaListener

interface ArticleEditListener : PostMediaListener {
    fun showOptionsPanel(show: Boolean, content: RichArticleItem)
    fun hideEmojiPanel()
    fun clearFocus()
    fun isEditorFocused(): Boolean
    fun showTextFormatMenu(editText: ArticleRichEditText, position: Int)
    fun dismissLoading()
    /**
     * The Boolean given to remove is set by the implementer; this signature alone does not fix its
     * meaning.
     */
    fun showImageEditor(publisher: Boolean, twoIcon: Boolean, editText: ArticleRichEditText, imageItem: RichArticleItem, position: Int, count: Int, cancel: (() -> Unit)?, remove: ((Boolean) -> Unit)?)
    fun insertTextAt(publisher: Boolean, editText: ArticleRichEditText, position: Int, count: Int, cancel: (() -> Unit)?, saved: ((Boolean) -> Unit)?)
    fun insertImage(publisher: Boolean, editText: ArticleRichEditText, position: Int, count: Int, cancel: (() -> Unit)?)
    /**
     * runnable defaults to null, so callers may collapse the toolbar without passing a follow-up
     * action.
     */
    fun handleCollapseToolBar(runnable: Runnable? = null)
    fun showVideoEditor(publisher: Boolean, twoIcon: Boolean, editText: ArticleRichEditText, videoItem: RichArticleItem, position: Int, count: Int, remove: (() -> Unit)?)
    fun onSubmitClicked()
    override fun onItemClicked(videoInfo: YoutubePlayerHelper?)
    fun onPollOptionClick(textView: View, pollOption: RichArticleItem)
    fun onCircleSelected(item: PollState)
    fun removeAttachment(richArticleItem: RichArticleItem)
    override fun onPlayerReleased(exoPlayer: VideoPlayerView?)
    /**
     * Returns a Boolean in the manner of a long-click handler; viewHolder may be null when no
     * poll-option holder is involved.
     */
    fun onAttachmentLongClick(view: View, pollOptionItem: RichArticleItem, viewHolder: PollOptionHolder?): Boolean
    fun onImageClick(view: View, item: RichArticleItem)
    fun onTextInserted(editText: ArticleRichEditText, text: CharSequence?, position: Int, before: Int, after: Int)
    /**
     * focusedIndex and position are both passed, so the implementer can tell which item has focus
     * apart from the item whose text changed.
     */
    fun onTextChanged(editText: ArticleRichEditText, focusedIndex: Int, text: CharSequence?, position: Int)
    fun onAttachmentRemoved(item: RichArticleItem, position: Int)
    fun onAttachmentClick(view: View, item: RichArticleItem)
    fun hideToolbar()
    fun setEditorHeight(length: Int)
    fun onSelectionChanged(position: Int, selStart: Int, selEnd: Int)
    fun onTextSelectionChanged(ciEtContent: ArticleRichEditText, selStart: Int, selEnd: Int)
    fun onCursorMoved(position: Int, selStart: Int, selEnd: Int)
    /**
     * copiedDrawable is nullable, so implementers must handle a missing drawable.
     */
    fun insertDrawable(ciEtContent: ArticleRichEditText, copiedDrawable: Drawable?)
    fun updatePollOption(item: RichArticleItem, currentFocus: Int)
    fun onArticleChanged()
    fun uploadAttachment(item: RichArticleItem)
}
