/*
 * An editor list row for the article title. bind hands the title EditText to
 * EditorBinder.bindTitle together with the poll flag, position and listener. The selection and
 * recycle hooks forward focus and title cursor placement to the optional ArticleCursorController.
 */
package app.publisher.adapter

import android.view.View
import android.view.ViewGroup
import app.article.ArticleEditListener
import app.base.BaseApp
import app.model.RichArticleItem
import app.publisher.binding.EditorBindingBase
import app.publisher.ui.EditorBinder
import app.util.showToast
import com.ixlalor.community.publisher.R
import publish.ui.ArticleCursorController

class TitleHolder(
    parent: ViewGroup,
    private val isPollType: Boolean,
    private val softInputFocusHandler: ArticleCursorController?,
    callback: ArticleEditListener?
) : BaseArticleViewHolder<EditorBindingBase>(parent, R.layout.adapter_item_article_title, callback) {

    override fun onSelectionChanged(selected: Boolean) {
        binding?.title?.let { editText ->
            softInputFocusHandler?.onEditTextFocus(editText, selected)
        }
    }

    override fun bind(bean: RichArticleItem) {
        // For a poll that is not being modified, long presses on the title are consumed.
        // consumeLongClick returns true, so the default long-press handling does not run.
        if (isPollType && bean.isModify.not()) {
            binding?.title?.setOnLongClickListener(::consumeLongClick)
        }

        super.bind(bean)
        binding?.title?.let { editText ->
            EditorBinder.bindTitle(
                isPoll = isPollType,
                titleEditText = editText,
                articleData = bean,
                position = absoluteAdapterPosition,
                editListener = callback,
                onSuccess = {
                    if (bean.isModify) {
                        // When the item is being modified, a successful bind reuses onRecycled to
                        // reapply the title selection.
                        onRecycled()
                    }
                },
                onError = { hasFocus ->
                    if (bean.isModify.not()) {
                        // Titles that cannot be modified only show a toast. Modifiable ones pass
                        // the focus state on to onSelectionChanged.
                        showToast(BaseApp.instance, R.string.publisher_title_can_not_change_tips)
                    } else {
                        onSelectionChanged(hasFocus)
                    }
                }
            )
        }
    }

    override fun onRecycled() {
        // Unlike the content rows, no offset or flags are passed here. Only the field and its
        // current adapter position go to applyTitleSelection.
        binding?.title?.let { editText ->
            softInputFocusHandler?.applyTitleSelection(editText, absoluteAdapterPosition)
        }
    }

    private fun consumeLongClick(view: View): Boolean = true


}
