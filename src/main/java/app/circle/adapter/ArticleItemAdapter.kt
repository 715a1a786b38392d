/*
 * Renders RichArticleItem rows in a RecyclerView by choosing a holder class from each item's type.
 * Every holder gets the shared VideoPlayerCallback, and the video and YouTube holders also get the
 * LifecycleOwner. Callers fill the public items list directly; nothing in this adapter sends
 * change notifications, so whoever edits items must notify it.
 */
package app.circle.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.model.RichArticleItem
import app.video2.VideoPlayerCallback
import circle.adapter.ArticleBaseHolder
import circle.adapter.ArticleHeaderHolder
import circle.adapter.ArticleImageHolder
import circle.adapter.ArticleTextHolder
import circle.adapter.ArticleTitleHolder
import circle.adapter.ArticleVideoHolder
import circle.adapter.ArticleYoutubeHolder

class ArticleItemAdapter(
    private val handler: VideoPlayerCallback,
    private val owner: LifecycleOwner
) : RecyclerView.Adapter<ArticleBaseHolder<*>>() {
    val items = mutableListOf<RichArticleItem>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArticleBaseHolder<*> {
        // Any type other than 0, 1, 3, 5 or 6 (for example 2 or 4) falls through to a title
        // holder.
        return when (viewType) {
            0 -> ArticleTextHolder(parent, handler)
            1 -> ArticleImageHolder(parent, handler)
            3 -> ArticleHeaderHolder(parent, handler)
            5 -> ArticleVideoHolder(parent, handler, owner)
            6 -> ArticleYoutubeHolder(parent, handler, owner)
            else -> ArticleTitleHolder(parent, handler)
        }
    }

    override fun onBindViewHolder(
        holder: ArticleBaseHolder<*>,
        position: Int
    ) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }
}
