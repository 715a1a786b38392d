/*
 * A poll row for adding an option. It adds nothing to the base bind, and its selection and recycle
 * hooks are empty, so all behaviour comes from BaseArticleViewHolder.
 */
package app.publisher.adapter

import android.view.ViewGroup
import app.article.ArticleEditListener
import app.model.RichArticleItem
import app.publisher.binding.BaseConstraintItemBinding
import com.ixlalor.community.publisher.R

class PollAddHolder(
    parent: ViewGroup,
    callback: ArticleEditListener?
) : BaseArticleViewHolder<BaseConstraintItemBinding>(parent, R.layout.adapter_item_article_poll_add, callback) {

    override fun onSelectionChanged(selected: Boolean) {}

    override fun bind(bean: RichArticleItem) {
        super.bind(bean)
    }

    override fun onRecycled() {}

}
