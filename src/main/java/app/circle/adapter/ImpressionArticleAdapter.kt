package app.circle.adapter

import androidx.lifecycle.LifecycleOwner
import app.card.HomeUiItem
import app.circle.ui.FeedAdapter
import app.circle.ui.HandlerBindingViewHolder
import app.explore.ExploreCallbacks

/** The Explore and My Circle feeds. Each card binds itself through its holder. */
class ImpressionArticleAdapter(owner: LifecycleOwner, handler: ExploreCallbacks) : FeedAdapter(handler, owner) {

    override fun convert(holder: HandlerBindingViewHolder<*>, item: HomeUiItem<*>) {
        holder.bind(item)
    }
}
