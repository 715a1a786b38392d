/*
 * Passes the deleted-article layout, matching HomeUiModel.DELETE, and the explore callbacks to
 * HandlerBindingViewHolder, with no extra binding logic.
 */
package app.card

import android.view.ViewGroup
import app.circle.ui.HandlerBindingViewHolder
import app.explore.ExploreCallbacks
import com.ixlalor.community.common.ui.R
import app.binding.ThreadTextBindingBase

class DeleteArticleViewHolder(parent: ViewGroup, handlerI: ExploreCallbacks) : HandlerBindingViewHolder<ThreadTextBindingBase>(parent,
    R.layout.layout_delete_article_item, handlerI)
