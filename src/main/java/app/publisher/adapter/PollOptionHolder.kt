/*
 * An editor list row for a single poll option. bind shows or hides the option's media block, wires
 * long presses on every part of the row to the edit listener, and binds the option text through
 * EditorBinder.bindContent as a poll option without a format menu. Focus and cursor placement go
 * through the optional ArticleCursorController, and callers can clear the text focus directly.
 */
package app.publisher.adapter

import android.view.View
import android.view.ViewGroup
import app.article.ArticleEditListener
import app.base.BaseApp
import app.model.RichArticleItem
import app.publisher.binding.BaseArticleItemBinding
import app.publisher.ui.EditorBinder
import app.publisher.ui.PublisherImageParamsUtils
import app.util.showToast
import com.ixlalor.community.publisher.R
import publish.ui.ArticleCursorController

class PollOptionHolder(
    parent: ViewGroup,
    private val softInputFocusHandler: ArticleCursorController?,
    callback: ArticleEditListener?
) : BaseArticleViewHolder<BaseArticleItemBinding>(parent, R.layout.adapter_item_article_poll_option, callback) {

    /**
     * Lets outside code drop input focus from the option's text field. It has no effect when the
     * binding is null.
     */
    fun clearInputFocus() {
        binding?.text?.clearFocus()
    }

    override fun onSelectionChanged(selected: Boolean) {
        binding?.text?.let { editText ->
            softInputFocusHandler?.onEditTextFocus(editText, selected)
        }
    }

    override fun bind(bean: RichArticleItem) {
        binding?.let {
            // The media block is only touched when the layout has an action icon. Without an
            // attachment the container is hidden; with one it is shown and the icon is sized by
            // setImageParams, which here gets true.
            if (it.mediaItem?.actionIcon != null) {
                if (bean.attachmentUiModel == null) {
                    it.mediaItem?.container?.visibility = View.GONE
                } else {
                    it.mediaItem?.container?.visibility = View.VISIBLE
                    PublisherImageParamsUtils.setImageParams(true, it.mediaItem?.actionIcon!!, bean.attachmentUiModel)
                }
            }
        }

        // Long-press listeners are set on every bind, so a recycled row always reports the item it
        // currently shows.
        binding?.let { bindLongClicks(it, bean) }

        super.bind(bean)
        binding?.text?.let { editText ->
            EditorBinder.bindContent(
                isPoll = true,
                isPollOption = true,
                showFormatMenu = false,
                contentEditText = editText,
                articleData = bean,
                position = absoluteAdapterPosition,
                editListener = callback,
                onSuccess = {
                    if (bean.isModify) {
                        // When the item is being modified, a successful bind reuses onRecycled to
                        // put the cursor at the end of the option text.
                        onRecycled()
                    }
                },
                onError = { hasFocus ->
                    if (bean.isModify.not()) {
                        // Options that cannot be modified only show a toast. Modifiable ones pass
                        // the focus state on to the focus handler.
                        showToast(BaseApp.instance, R.string.publisher_poll_option_can_not_change_tips)
                    } else {
                        onSelectionChanged(hasFocus)
                    }
                }
            )
        }
        // Set after bindContent on every bind, so this value holds whatever bindContent did to the
        // field.
        binding?.text?.notEnterKey = true
    }

    override fun onRecycled() {
        binding?.text?.let { editText ->
            softInputFocusHandler?.applyContentSelection(false, true, editText, absoluteAdapterPosition, editText.text?.length ?: 0)
        }
    }

    private fun bindLongClicks(binding: BaseArticleItemBinding, bean: RichArticleItem) {
        // All five listeners report clPoll as the anchor view, whichever view was pressed. Without
        // a callback the press is still consumed by returning true.
        binding.clPoll.setOnLongClickListener { _ -> callback?.onAttachmentLongClick(binding.clPoll, bean, this) ?: true }
        binding.contentLayout.setOnLongClickListener { _ -> callback?.onAttachmentLongClick(binding.clPoll, bean, this) ?: true }
        binding.text.setOnLongClickListener { _ -> callback?.onAttachmentLongClick(binding.clPoll, bean, this) ?: true }
        binding.iconView.setOnLongClickListener { _ -> callback?.onAttachmentLongClick(binding.clPoll, bean, this) ?: true }
        binding.mediaItem?.container?.setOnLongClickListener { _ -> callback?.onAttachmentLongClick(binding.clPoll, bean, this) ?: true }
    }

}
