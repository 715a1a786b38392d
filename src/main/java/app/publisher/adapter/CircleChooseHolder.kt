/*
 * An editor list row that shows the chosen circle. After the base bind, it passes the circle
 * container, the name view, the item and the edit listener to EditorBinder.bindCircleName. Its
 * selection and recycle hooks are deliberately empty.
 */
package app.publisher.adapter

import android.view.ViewGroup
import app.article.ArticleEditListener
import app.model.RichArticleItem
import app.publisher.binding.CircleChooserItemBindingBase
import app.publisher.ui.EditorBinder
import com.ixlalor.community.publisher.R

class CircleChooseHolder(
    parent: ViewGroup,
    callback: ArticleEditListener?
) : BaseArticleViewHolder<CircleChooserItemBindingBase>(parent, R.layout.adapter_item_article_choose_circle, callback) {

    override fun onSelectionChanged(selected: Boolean) {
        // do nothing
    }

    override fun bind(bean: RichArticleItem) {
        super.bind(bean)
        binding?.let {
            EditorBinder.bindCircleName(it.clCircle, it.tvCircleName, bean, callback)
        }
    }

    override fun onRecycled() {
        // do nothing
    }

}
