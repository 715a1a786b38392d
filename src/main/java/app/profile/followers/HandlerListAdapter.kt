/*
 * Reuses FeedAdapter for home items and binds each row by handing the item directly to its holder.
 */
package app.profile.followers

import androidx.lifecycle.LifecycleOwner
import app.card.HomeUiItem
import app.circle.ui.FeedAdapter
import app.circle.ui.HandlerBindingViewHolder
import app.explore.ExploreCallbacks

class HandlerListAdapter(handler: ExploreCallbacks, owner: LifecycleOwner) :
    FeedAdapter(handler, owner) {

    override fun convert(holder: HandlerBindingViewHolder<*>, item: HomeUiItem<*>) {
        holder.bind(item)
    }
}
