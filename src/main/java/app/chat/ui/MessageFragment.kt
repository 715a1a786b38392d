package app.chat.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseApp
import app.base3.BaseFragment
import app.result.Result
import app.util.LinkUtils
import app.util.showResultErrorToast
import chat.MessageType
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import com.ixlalor.community.social.R
import com.ixlalor.community.social.viewmodel.MessageViewModel
import com.xiaojinzi.component.impl.Router
import community.widget.DividerItemDecoration
import community.widget.LoadMoreView
import post.PostStatus
import social.adapter.MessageAdapter
import social.binding.FragmentStateRefreshBinding

class MessageFragment : Hilt_MessageFragment<FragmentStateRefreshBinding>() {

    private lateinit var adapter: MessageAdapter

    private val messageViewModel: MessageViewModel by viewModels()
    private val globalViewModel by viewModels<GlobalViewModel>(ownerProducer = { BaseApp.getInstance() })

    private val binding: FragmentStateRefreshBinding get() = this@MessageFragment.getBinding()
    private var contentType = -1

    override fun getLayoutId(): Int = R.layout.fragment_message

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        setupRefresh()
        setupErrorRetry()
        observeViewModels()
        requestMessages(true)
    }

    private fun setupViews() {
        contentType = requireActivity().intent.getIntExtra("key_message_content_type", -1)

        adapter = MessageAdapter(messageViewModel, lifecycleScope)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), 1).apply {
            setDividerColor(R.color.coui_transparence, resources.getDimensionPixelSize(R.dimen.dp_8))
            setFooterNoShowSize(2)
        })

        updateTitle()
    }

    private fun setupRefresh() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            requestMessages(true)
        }

        adapter.loadMoreModule.apply {
            isEnableLoadMore = true
            isAutoLoadMore = false
            isEnableLoadMoreIfNotFullPage = false
            LoadMoreView().apply {
                this.setRetryListener {
                    adapter.loadMoreModule.loadMoreToLoading()
                }
            }.apply {
                loadMoreView = this
            }
            setOnLoadMoreListener {
                requestMessages(false)
            }
        }
    }

    private fun setupErrorRetry() {
        binding.stateLayout.setErrorRetry {
            binding.stateLayout.setState(2)
            requestMessages(true)
        }
    }

    private fun requestMessages(isRefresh: Boolean) {
        if (contentType != -1) {
            messageViewModel.loadMessageList(contentType, isRefresh)
        }
    }

    private fun updateTitle() {
        requireActivity().setTitle(
            when (contentType) {
                MessageType.Normal.code -> {
                    resources.getString(R.string.nova_community_message_title_activities)
                }
                MessageType.Like.code -> {
                    resources.getString(R.string.nova_community_message_title_likes)
                }
                MessageType.Followed.code -> {
                    resources.getString(R.string.nova_community_message_title_new_followers)
                }
                else -> {
                    ""
                }
            }
        )
    }

    private fun observeViewModels() {
        messageViewModel.messageResultLive.observe(viewLifecycleOwner) { (isRefresh, result) ->
            when (result) {
                is Result.Success -> {
                    if (isRefresh) {
                        binding.refreshLayout.finishRefresh()
                        clearUnreadCount()
                    }
                    // 1: empty, 4: content
                    binding.stateLayout.setState(
                        if (messageViewModel.messageSnapshot.isEmpty()) {
                            1
                        } else {
                            4
                        }
                    )
                    adapter.setList(messageViewModel.messageSnapshot)

                    if (result.data.isLastPage) {
                        binding.recyclerView.postDelayed({
                            adapter.loadMoreModule.loadMoreEnd()
                        }, 500)
                    } else {
                        adapter.loadMoreModule.isAutoLoadMore = true
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }
                is Result.Error -> {
                    if (isRefresh) {
                        binding.refreshLayout.finishRefresh()
                        binding.stateLayout.setState(0)
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                    result.showResultErrorToast(R.string.nova_community_server_error)
                }
                is Result.NoNetwork -> {
                    binding.stateLayout.setState(5)
                }
                else -> {}
            }
        }

        messageViewModel.messageEntryLive.observe(viewLifecycleOwner) { event ->
            val msg = event.getContentIfNotHandled()
            if (msg?.threadInfo?.status == PostStatus.NORMAL.ordinal) {
                val replyStatus = (msg.replyInfo ?: msg.commentInfo)?.status ?: PostStatus.NORMAL.ordinal
                if (replyStatus == PostStatus.NORMAL.ordinal) {
                    msg.deeplink?.let {
                        LinkUtils.handleUriString(requireContext(), it)
                    }
                }
            }
        }

        messageViewModel.threadEntryLive.observe(viewLifecycleOwner) { event ->
            val thread = event?.getContentIfNotHandled()
            if (thread?.status == PostStatus.NORMAL.ordinal) {
                Router.with(requireContext())
                    .hostAndPath("circle/article")
                    .putLong("articleId", thread.id)
                    .forward()
            }
        }
    }

    /**
     * 把对应类型的消息未读消息数清除
     */
    private fun clearUnreadCount() {
        when (contentType) {
            MessageType.Normal.code -> {
                globalViewModel.updateNotificationCounts(normal = 0)
            }
            MessageType.Like.code -> {
                globalViewModel.updateNotificationCounts(like = 0)
            }
            MessageType.Followed.code -> {
                globalViewModel.updateNotificationCounts(followed = 0)
            }
            else -> {
            }
        }
    }
}
