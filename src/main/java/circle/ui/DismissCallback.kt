package circle.ui

import community.widget.LoadMoreView
import loadmore.LoadMoreController

internal class DismissCallback(
    private val loadMoreController: LoadMoreController
) : LoadMoreView.OnRetryListener {
    /**
     * Forwards the load-more footer's retry tap to the controller.
     */
    override fun onRetry() {
        loadMoreController.retry()
    }
}
