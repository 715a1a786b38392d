package app.circle.adapter

import androidx.lifecycle.LifecycleOwner
import app.card.HomeUiItem
import app.circle.ui.FeedAdapter
import app.circle.ui.HandlerBindingViewHolder
import app.explore.ExploreCallbacks

/** A circle's article feed. Each card binds itself through its holder. */
class CircleArticleAdapter(handler: ExploreCallbacks, owner: LifecycleOwner) : FeedAdapter(handler, owner) {

    override fun convert(holder: HandlerBindingViewHolder<*>, item: HomeUiItem<*>) {
        holder.bind(item)
    }
}
