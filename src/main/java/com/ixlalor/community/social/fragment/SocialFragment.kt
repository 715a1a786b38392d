package com.ixlalor.community.social.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.BaseApp
import app.chat.ui.CommunityBaseFragment
import app.event.OneShotEvent
import app.model.CommonListData
import app.result.Result
import app.util.showResultErrorToast
import chat.ChatConversation
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import com.ixlalor.community.social.R
import com.ixlalor.community.social.viewmodel.SocialViewModel
import com.xiaojinzi.component.impl.Router
import community.widget.DividerItemDecoration
import community.widget.LoadMoreView
import social.adapter.SocialAdapter
import social.binding.FragmentRecyclerRefreshBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.model.NewMessageCount
import kotlin.math.max

class SocialFragment : Hilt_SocialFragment<FragmentRecyclerRefreshBinding>() {

  private val socialViewModel by viewModels<SocialViewModel>()
  private val globalViewModel by viewModels<GlobalViewModel>({ BaseApp.instance })

  override fun getLayoutResId(): Int = R.layout.fragment_social

  private lateinit var mAdapter: SocialAdapter

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    mAdapter = SocialAdapter(socialViewModel)

    binding.recyclerView.adapter = mAdapter

    binding.recyclerView.addItemDecoration(
      DividerItemDecoration(requireContext(), 1)
        .setDividerColor(R.color.coui_transparence, resources.getDimensionPixelSize(R.dimen.dp_8))
        .setFooterNoShowSize(2)
    )

    setupRefreshLayout()
    bindEvents()
    observeViewModel()
    loadDataIfLoggedIn()
  }

  private var firstResume = true
  override fun onResume() {
    super.onResume()
    if (!firstResume) {
      globalViewModel.getNewMessageCount()
    }
    firstResume = false
  }

  private fun onUserLoginOut(any: Any?) {
    binding.stateLayout.setState(6)
  }

  private fun onUserLoginSuccess(any: Any?) {
    binding.stateLayout.setState(2)
    loadDataIfLoggedIn()
    globalViewModel.getNewMessageCount()
  }

  private fun onNewChatConversation(any: Any?) {
    socialViewModel.getFirstConversation()
  }

  private fun onChatConversationChanged(any: Any?) {
    if (any is ChatConversation) {
      socialViewModel.updateConversation(any)
    }
  }

  private fun onScrollToTop(any: Any?) {
    binding.recyclerView.smoothScrollToPosition(0)
  }

  private fun bindEvents() {
    binding.stateLayout.setErrorRetry {
      binding.stateLayout.setState(2)
      loadDataIfLoggedIn()
    }
    binding.stateLayout.setLoginIn {
      LiveDataBus.get("event_home_to_login").post(Unit)
    }
    LiveDataBus.get("event_social_click_to_top").observe(viewLifecycleOwner, ::onScrollToTop)
    LiveDataBus.get("event_user_login_success").observe(viewLifecycleOwner, ::onUserLoginSuccess)
    LiveDataBus.get("event_new_chat_conversation").observe(viewLifecycleOwner, ::onNewChatConversation)
    LiveDataBus.get("event_chat_conversation_changed").observe(viewLifecycleOwner, ::onChatConversationChanged)
    LiveDataBus.get("event_user_login_out").observe(viewLifecycleOwner, ::onUserLoginOut)
  }

  private fun setupRefreshLayout() {
    binding.refreshLayout.setEnableRefresh(true)
    binding.refreshLayout.setEnableLoadMore(false)
    binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
    val controller = mAdapter.loadMoreModule
    controller.isEnableLoadMore = true
    controller.isAutoLoadMore = false
    controller.isEnableLoadMoreIfNotFullPage = false
    val loadMoreView = LoadMoreView()
    loadMoreView.setRetryListener { controller.loadMoreToLoading() }
    controller.loadMoreView = loadMoreView
    controller.setOnLoadMoreListener { onLoadMoreRequested() }
  }

  private fun onLoadMoreRequested() {
    loadDataIfLoggedIn(false)
  }

  private fun onRefresh(it: RefreshLayout) {
    loadDataIfLoggedIn()
    globalViewModel.getNewMessageCount()
  }

  private fun observeViewModel() {
    socialViewModel.chatListResult.observe(viewLifecycleOwner, ::onListStateChanged)
    socialViewModel.notificationEvent.observe(viewLifecycleOwner, ::onMessageRouteRequested)
    socialViewModel.openConversation.observe(viewLifecycleOwner, ::onChatConversationClicked)
    socialViewModel.refreshSignal.observe(viewLifecycleOwner, ::scrollAdapterToTop)
    globalViewModel.newMessageCount.observe(viewLifecycleOwner, ::onUnreadCountChanged)
    socialViewModel.refreshEvent.observe(viewLifecycleOwner, ::onDataUpdated)
    binding.refreshLayout.autoRefresh()
  }

  private fun onDataUpdated(event: OneShotEvent<*>?) {
    mAdapter.setList(socialViewModel.displayItems)
  }

  private fun scrollAdapterToTop(any: Unit?) {
    mAdapter.notifyItemChanged(0)
  }

  private fun onUnreadCountChanged(counts: NewMessageCount?) {
    socialViewModel.updateUserInfo(counts)
  }

  private fun onChatConversationClicked(event: OneShotEvent<ChatConversation>) {
    val conversation = event.getContentIfNotHandled()
    if (conversation != null) {
      val notificationCounts = globalViewModel.newMessageCount.value
      if (notificationCounts != null) {
        val privateChatNum = max(notificationCounts.chat - conversation.commitUnreadCount(), 0)
        globalViewModel.updateNotificationCounts(chat = privateChatNum)
      }
      conversation.setUnreadCount(0)
      Router.with(requireActivity())
        .hostAndPath("social/chat")
        .putLong("key_message_chat_receiver_uid", conversation.targetUid)
        .forward()
    }
  }

  private fun onMessageRouteRequested(event: OneShotEvent<Int>?) {
    if (event != null) {
      val intContent = event.getContentIfNotHandled() ?: return
      Router.with(requireActivity())
        .hostAndPath("social/message")
        .putInt("key_message_content_type", intContent)
        .forward()
    }
  }

  private fun onListStateChanged(pair: Pair<Boolean, Result<*>>) {
    val isRefresh = pair.first
    val result = pair.second

    if (result is Result.Success<*>) {
      if (isRefresh) {
        binding.refreshLayout.finishRefresh()
        binding.stateLayout.setState(4)
      }

      mAdapter.setList(socialViewModel.displayItems)

      if (!socialViewModel.isEmptyList) {
        val isLastPage = (result.data as CommonListData<*>).isLastPage
        if (isLastPage) {
          binding.recyclerView.postDelayed({ loadMoreDelayed() }, 500L)
          return
        }
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.loadMoreComplete()
      }
    } else if (result is Result.Error) {
      if (isRefresh) {
        binding.refreshLayout.finishRefresh()
        binding.stateLayout.setState(0)
      } else {
        mAdapter.loadMoreModule.loadMoreComplete()
      }
      result.showResultErrorToast(R.string.nova_community_server_error)
    } else if (result is Result.NoNetwork) {
      binding.stateLayout.setState(5)
    }
  }

  private fun loadMoreDelayed() {
    mAdapter.loadMoreModule.loadMoreEnd()
  }

  private fun loadDataIfLoggedIn(isRefresh: Boolean = true) {
    if (!BaseApp.instance.hasCurrentUser()) {
      binding.stateLayout.setState(6)
      return
    }
    socialViewModel.loadChatList(isRefresh)
  }
}
