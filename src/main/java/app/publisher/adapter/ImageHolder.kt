/*
 * An editor list row for an image attachment. It sizes the action icon from the item's attachment
 * model and then runs the base bind. Its selection and recycle hooks are empty.
 */
package app.publisher.adapter

import android.view.ViewGroup
import app.article.ArticleEditListener
import app.model.RichArticleItem
import app.publisher.binding.BaseMediaItemBinding
import app.publisher.ui.PublisherImageParamsUtils
import com.ixlalor.community.publisher.R

class ImageHolder(
    parent: ViewGroup,
    callback: ArticleEditListener?
) : BaseArticleViewHolder<BaseMediaItemBinding>(parent, R.layout.adapter_item_article_image, callback) {

    override fun onSelectionChanged(selected: Boolean) {}

    override fun bind(bean: RichArticleItem) {
        // Runs before super.bind and only when the layout has an action icon. The false argument
        // contrasts with PollOptionHolder, which passes true.
        binding?.actionIcon?.let {
            PublisherImageParamsUtils.setImageParams(false, it, bean.attachmentUiModel)
        }
        super.bind(bean)
    }

    override fun onRecycled() {}

    companion object
}
