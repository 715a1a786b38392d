/*
 * Passes the thread article layout, the same one HomeUiModel.Article names, and the explore
 * callbacks to HandlerBindingViewHolder, adding nothing else.
 */
package app.card

import android.view.ViewGroup
import app.circle.ui.HandlerBindingViewHolder
import app.explore.ExploreCallbacks
import com.ixlalor.community.common.ui.R
import app.binding.CircleThreadContentBinding

class ThreadArticleViewHolder(parent: ViewGroup, handlerI: ExploreCallbacks) : HandlerBindingViewHolder<CircleThreadContentBinding>(parent,
    R.layout.layout_circle_thread_article_item, handlerI)
