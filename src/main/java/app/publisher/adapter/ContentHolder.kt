/*
 * An editor list row for the article body text. bind hands the EditText to
 * EditorBinder.bindContent with the flags for a non-option body with a format menu. The selection
 * and recycle hooks forward focus and cursor placement to the optional ArticleCursorController.
 */
package app.publisher.adapter

import android.view.View
import android.view.ViewGroup
import app.article.ArticleEditListener
import app.base.BaseApp
import app.model.RichArticleItem
import app.publisher.binding.ArticleEditorBindingBase
import app.publisher.ui.EditorBinder
import app.util.showToast
import com.ixlalor.community.publisher.R
import publish.ui.ArticleCursorController

class ContentHolder(
    parent: ViewGroup,
    private val isPollType: Boolean,
    private val softInputFocusHandler: ArticleCursorController?,
    callback: ArticleEditListener?
) : BaseArticleViewHolder<ArticleEditorBindingBase>(parent, R.layout.adapter_item_article_content, callback) {

    override fun onSelectionChanged(selected: Boolean) {
        binding?.text?.let { editText ->
            softInputFocusHandler?.onEditTextFocus(editText, selected)
        }
    }

    override fun bind(bean: RichArticleItem) {
        // For a poll that is not being modified, long presses on the body are consumed by
        // consumeLongClick. It returns true, so the view's default long-press handling does not
        // run. The listener is installed before super.bind.
        if (isPollType && !bean.isModify) {
            binding?.text?.setOnLongClickListener(::consumeLongClick)
        }

        super.bind(bean)
        binding?.let { editorBinding ->
            EditorBinder.bindContent(
                isPoll = isPollType,
                isPollOption = false,
                showFormatMenu = true,
                contentEditText = editorBinding.text,
                articleData = bean,
                position = absoluteAdapterPosition,
                editListener = callback,
                onSuccess = {
                    if (bean.isModify) {
                        // When the item is being modified, a successful bind reuses onRecycled to
                        // place the cursor at the end of the text.
                        onRecycled()
                    }
                },
                onError = { hasFocus ->
                    if (bean.isModify.not()) {
                        // Items that cannot be modified only get a toast. Modifiable ones pass the
                        // focus state on to the focus handler through onSelectionChanged.
                        showToast(BaseApp.instance, R.string.publisher_content_can_not_change_tips)
                    } else {
                        onSelectionChanged(hasFocus)
                    }
                }
            )
        }
    }

    override fun onRecycled() {
        // Passes isPollType, false for "not a poll option", the current adapter position and the
        // text length as the offset. Null text gives an offset of 0.
        binding?.text?.let { editText ->
            softInputFocusHandler?.applyContentSelection(isPollType, false, editText, absoluteAdapterPosition, editText.text?.length ?: 0)
        }
    }

    private fun consumeLongClick(view: View): Boolean = true
}
