package circle.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base4.BindingViewHolder
import app.model.RichArticleItem
import app.video2.VideoPlayerCallback
import com.ixlalor.community.circle.BR

/**
 * Binds each rich article item together with the shared player callback. Subclasses that override
 * onBindingView must still call super.
 */
open class ArticleBaseHolder<DB : ViewDataBinding>(parent: ViewGroup, layoutResId: Int, val handler: VideoPlayerCallback) :
        BindingViewHolder<RichArticleItem, DB>(parent, layoutResId) {

    override fun onBindingView(bean: RichArticleItem) {
        binding?.setVariable(BR.bean, bean)
        binding?.setVariable(BR.handler, handler)
    }
}
