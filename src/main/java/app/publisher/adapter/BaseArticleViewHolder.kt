/*
 * Base for article editor rows: each bind pushes the item and the shared edit listener into the
 * layout's binding and tags the root view with the holder, so the holder can be read back from the
 * view under tagViewHolder. Subclasses must supply selection and recycle hooks.
 */
package app.publisher.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.article.ArticleEditListener
import app.base4.BindingViewHolder
import app.model.RichArticleItem
import app.publisher.ui.tagViewHolder
import variables.BindingVariables

abstract class BaseArticleViewHolder<DB : ViewDataBinding>(
    parent: ViewGroup,
    @LayoutRes layoutId: Int,
    val callback: ArticleEditListener?,
) : BindingViewHolder<RichArticleItem, DB>(parent, layoutId) {

    override fun onBindingView(bean: RichArticleItem) {
        binding?.setVariable(BindingVariables.bean, bean)
        binding?.setVariable(BindingVariables.callback, callback)
        binding?.root?.setTag(tagViewHolder, this)
    }

    abstract fun onSelectionChanged(selected: Boolean)
    abstract fun onRecycled()
}
