/*
 * Retry listener for a load-more view that puts the load-more module back into its loading state.
 */
package circle.ui

import community.widget.LoadMoreView
import com.chad.library.adapter.base.module.BaseLoadMoreModule

internal class DismissCallback(
    private val loadMoreController: BaseLoadMoreModule
) : LoadMoreView.OnRetryListener {
    override fun onRetry() {
        loadMoreController.loadMoreToLoading()
    }
}
