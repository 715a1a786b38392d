/*
 * Connects a comment detail screen to its view model by observing three results: the initial load,
 * reply pages, and a newly posted reply. From these it updates the comment and reply adapters, the
 * refresh layout, the state layout and the comment input. observeAll must be called to start this.
 * retry, onPrevClick and onNextClick are the calls that ask the view model for more data. Scroll
 * targets add viewModel.items.size to a reply index, so replies are treated as following the
 * comment items in commentList.
 */
package circle.ui

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.base.BaseApp
import app.model.RichArticleItem
import app.binding2.FragmentCommentDetailBinding
import app.circle.adapter.CircleCommentAdapter
import app.circle.adapter.CommentDetailAdapter
import app.result.Result
import app.util.AppLogger
import app.util.messageOrDefault
import app.util.showResultErrorToast
import com.ixlalor.community.circle.ui.viewmodel.CircleCommonViewModel
import com.ixlalor.community.circle.ui.viewmodel.CommentDetailViewModel
import com.ixlalor.community.circle.ui.widget.CommentView
import network.error.MessageException

class CommentController(
    private val lifecycleOwner: LifecycleOwner,
    private val mCommentAdapter: CircleCommentAdapter,
    private val mReplyAdapter: CommentDetailAdapter,
    private val binding: FragmentCommentDetailBinding,
    private val viewModel: CommentDetailViewModel,
    private val commonViewModel: CircleCommonViewModel,
    private val showLoading: (loading: Boolean) -> Unit,
    private val commentView: CommentView
) {
    /**
     * Ends any running refresh animation and turns pull-to-refresh back on.
     */
    private fun reset() {
        binding.refreshLayout.run {
            finishRefresh()
            setEnableRefresh(true)
        }
    }

    /**
     * Inside run, an unqualified reset() resolves to the load-more module's own member if it
     * declares one, before this class's reset().
     */
    private fun notifyReplyChanged() {
        mReplyAdapter.loadMoreModule.run {
            reset()
            isEnableLoadMore = true
            isAutoLoadMore = true
        }
    }

    /**
     * Ends load-more and stops it from triggering on scroll, so no further reply page is fetched
     * automatically.
     */
    private fun clearReplies() {
        mReplyAdapter.loadMoreModule.run {
            loadMoreEnd()
            isAutoLoadMore = false
        }
    }

    private fun scrollToPosition(position: Int) {
        binding.commentList.scrollToPosition(position)
    }

    /**
     * Disables manual pull and starts a refresh from code instead.
     */
    private fun showReplyLoading() {
        binding.refreshLayout.run {
            setEnableRefresh(false)
            autoRefresh(200, 300, 1f, true)
        }
    }

    /**
     * Sets the refresh and load-more state first, then fills both adapters, then scrolls to the
     * target reply and finally picks the state layout.
     */
    private fun updateComments() {
        if (viewModel.isLastPage) {
            showReplyLoading()
        } else {
            reset()
        }
        if (viewModel.hasMoreReplies) {
            clearReplies()
        } else {
            notifyReplyChanged()
        }

        // The cast is unchecked, so every element of viewModel.items must be a RichArticleItem or
        // the adapter fails later.
        @Suppress("UNCHECKED_CAST")
        mCommentAdapter.setItems(viewModel.items as MutableList<RichArticleItem>)
        mReplyAdapter.setList(viewModel.replies)

        viewModel.currentUser?.also {
            commentView.setCanFocus(it)
        }
        // Scrolls to the reply named by replyId. With 3 items and the reply at index 2 of replies,
        // the target is position 5.
        viewModel.replyId?.also { id ->
            viewModel.replies.find { it.id == id }?.also { reply ->
                try {
                    val pos = viewModel.items.size + viewModel.replies.indexOf(reply)
                    // Posting waits until the new lists are laid out, so the position exists when
                    // scrolling. Any exception here is logged and not rethrown.
                    binding.commentList.post {
                        scrollToPosition(pos)
                    }
                } catch (e: Exception) {
                    AppLogger.errorWithThrowable(CommentDetailFragment.TAG, null, e)
                }
            }
        }

        // 1: empty state, 4: content state
        if (viewModel.items.isEmpty()) {
            binding.stateLayout.setState(1)
        } else {
            binding.stateLayout.setState(4)
        }
    }

    /**
     * isComment selects the initial-load path. Reply errors switch to the empty state only when no
     * replies are loaded yet, so existing replies stay visible.
     */
    private fun showError(isComment: Boolean, error: Result.Error) {
        val e = error.exception
        // 100346: error code that switches to the empty state
        if (isComment) {
            if (e is MessageException && e.code == 100346) {
                showEmpty(messageOrDefault(e))
            } else {
                binding.commentView.isVisible = true
                binding.stateLayout.setState(0)
            }
        } else {
            if (e is MessageException && e.code == 100346 && viewModel.replies.isEmpty()) {
                showEmpty(messageOrDefault(e))
            } else {
                binding.commentView.isVisible = true
                // When replies are already shown, the error state is skipped and only a toast
                // appears.
                if (viewModel.replies.isEmpty()) {
                    binding.stateLayout.setState(0)
                }
                error.showResultErrorToast()
            }
        }
    }

    /**
     * The input is hidden along with the empty message, so nothing can be posted on an empty
     * screen.
     */
    private fun showEmpty(message: String) {
        binding.run {
            stateLayout.setState(1)
            stateLayout.setEmptyText(message)
            commentView.isVisible = false
        }
    }

    /**
     * Only the second element of each pair is used. A successful page updates the reply adapter
     * and load state but not the comment items.
     */
    private fun observeReplies() {
        viewModel.repliesResult.observe(lifecycleOwner, { pair ->
            pair.second.let { result ->
                when (result) {
                    is Result.Success -> {
                        mReplyAdapter.setList(viewModel.replies)
                        if (viewModel.isLastPage) {
                            showReplyLoading()
                        } else {
                            reset()
                        }
                        if (viewModel.hasMoreReplies) {
                            clearReplies()
                        } else {
                            notifyReplyChanged()
                        }
                    }

                    is Result.Error -> {
                        showError(false, result)
                    }

                    is Result.NoNetwork -> {
                        // 5: no network state
                        binding.stateLayout.setState(5)
                        binding.commentView.isVisible = false
                    }

                    else -> {
                    }
                }
            }
        })
    }

    private fun observeComments() {
        viewModel.initResult.observe(lifecycleOwner, { result ->
            when (result) {
                is Result.Success -> {
                    // State 4 is set before updateComments, which may switch it to 1 when there
                    // are no items.
                    binding.stateLayout.setState(4)

                    // update cannotComment
                    if (BaseApp.getInstance().hasCurrentUser()) {
                        binding.commentView.run {
                            setCannotComment(viewModel.canLoad)
                            if (!viewModel.canLoad) {
                                setDisplayState(false, true)
                            }
                        }
                    }
                    updateComments()
                }

                is Result.Error -> {
                    showError(true, result)
                    // On this path showError never toasts by itself, so this is the only toast
                    // shown for a failed initial load.
                    result.showResultErrorToast()
                }

                is Result.NoNetwork -> {
                    binding.stateLayout.setState(5)
                    binding.commentView.isVisible = false
                }

                else -> {
                }
            }
        })
    }

    private fun observeReplyResult() {
        viewModel.commentResult.observe(lifecycleOwner, { result ->
            showLoading(false)
            when (result) {
                is Result.Success -> {
                    binding.commentView.clearInput()
                    // scroll to new reply
                    result.data.commentId.let { id ->
                        viewModel.replies.indexOfFirst { it.id == id }.let { index ->
                            if (index != -1) {
                                mReplyAdapter.notifyItemChanged(index)
                                binding.commentList.post {
                                    scrollToPosition(viewModel.items.size + index)
                                }
                            }
                        }
                    }
                }

                is Result.Error -> {
                    result.showResultErrorToast()
                }

                else -> {
                    showLoading(true)
                }
            }
        })
    }

    fun observeAll() {
        observeComments()
        observeReplies()
        observeReplyResult()
    }

    fun retry() {
        // 2: loading state
        binding.stateLayout.setState(2)
        viewModel.initData()
    }

    fun onPrevClick() {
        // The direction string is passed unchanged; the reply page arrives through repliesResult.
        viewModel.loadReplyList("prev")
    }

    fun onNextClick() {
        viewModel.loadReplyList("next")
    }
}
