package app.publisher.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.article.ArticleEditListener
import app.model.RichArticleItem
import app.publisher.binding.VideoPlayerBindingBase
import variables.BindingVariables
import com.ixlalor.community.publisher.R

class VideoHolder(
    parent: ViewGroup,
    callback: ArticleEditListener?,
    private val owner: LifecycleOwner
) : BaseArticleViewHolder<VideoPlayerBindingBase>(parent, R.layout.adapter_item_article_video, callback) {

    override fun onSelectionChanged(selected: Boolean) {}

    override fun bind(bean: RichArticleItem) {
        // The lifecycle owner is set before super.bind applies the bindings, which need it.
        binding?.setVariable(BindingVariables.lifecycleOwner, owner)
        super.bind(bean)
        // A null attachment or a null preview flag both leave blockVideo false.
        binding?.videoPlayer?.apply {
            // Playback is blocked only when the preview is explicitly hidden
            blockVideo = bean.attachmentUiModel?.previewVisible?.get() == false
        }
    }

    override fun onRecycled() {}

    companion object
}
