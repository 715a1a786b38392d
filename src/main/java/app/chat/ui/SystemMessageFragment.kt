package app.chat.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.BaseApp
import app.base3.BaseFragment
import app.event.OneShotEvent
import app.model.CommonListData
import app.result.Result
import app.util.LinkUtils
import chat.SystemMessage
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import com.ixlalor.community.social.R
import com.ixlalor.community.social.viewmodel.SystemMessageViewModel
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.scwang.smart.refresh.layout.api.RefreshLayout
import social.adapter.SystemMessageAdapter
import social.binding.RefreshListBindingBase
import community.widget.LoadMoreView

class SystemMessageFragment : Hilt_SystemMessageFragment<RefreshListBindingBase>() {
    private val tag = "SystemMessageFragment"

    private lateinit var mAdapter: SystemMessageAdapter

    private val listBinding get() = mBinding

    private val systemMessageViewModel: SystemMessageViewModel by viewModels()

    /**
     * The owner is the application instance, so this ViewModel is shared with other screens using
     * that owner and outlives this fragment.
     */
    private val globalViewModel: GlobalViewModel by viewModels(
        ownerProducer = { BaseApp.getInstance() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = SystemMessageAdapter(systemMessageViewModel)
        requireActivity().setTitle(resources.getString(R.string.nova_community_message_title_notifications))
    }

    override fun getLayoutId(): Int = R.layout.fragment_community_message

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listBinding.mStateLayout.setState(2)

        listBinding.mRecyclerView.adapter = mAdapter

        initRefreshAndLoadMore()

        // viewLifecycleOwner drops this observer when the view is destroyed, avoiding duplicates
        // on view recreation.
        systemMessageViewModel.messageStateLiveData.observe(viewLifecycleOwner) {
            handleListState(it)
        }

        listBinding.mStateLayout.setErrorRetry {
            loadMessages()
        }

        listBinding.mStateLayout.setEmptyRetry {
            loadMessages()
        }

        systemMessageViewModel.events.observe(viewLifecycleOwner) {
            showMessageDialog(it)
        }

        loadMessages()
    }

    private fun loadMessages(refresh: Boolean = true) {
        systemMessageViewModel.loadMessages(refresh)
    }

    /**
     * Sets up the refresh layout and the load more view
     */
    private fun initRefreshAndLoadMore() {
        listBinding.mRefreshLayout.setEnableRefresh(true)
        listBinding.mRefreshLayout.setEnableLoadMore(false)
        listBinding.mRefreshLayout.setOnRefreshListener { onRefresh(it) }

        // Load more module of the adapter
        val autoLoadController: BaseLoadMoreModule = mAdapter.loadMoreModule
        autoLoadController.isEnableLoadMore = true
        autoLoadController.isAutoLoadMore = false
        autoLoadController.isEnableLoadMoreIfNotFullPage = false

        // Load more view that retries loading on request
        val loadMoreView = LoadMoreView()
        loadMoreView.setRetryListener { autoLoadController.loadMoreToLoading() }
        autoLoadController.loadMoreView = loadMoreView

        autoLoadController.setOnLoadMoreListener { onRetry() }
    }

    private fun handleListState(state: Pair<*, *>) {
        // The cast to Result and the cast to Boolean below throw if the state holds other types;
        // c() is read as the refresh flag.
        val result = state.second as Result<*>
        val isRefresh = state.first as Boolean
        if (result is Result.Success) {
            if (isRefresh) {
                globalViewModel.updateNotificationCounts(system = 0)
                listBinding.mStateLayout.setState(4)
                listBinding.mRefreshLayout.finishRefresh()
            }
            mAdapter.setList(systemMessageViewModel.getMessages())

            // This check runs after U0, so a success with no messages shows state 1 instead of 4.
            if (mAdapter.data.isEmpty()) {
                listBinding.mStateLayout.setState(1)
            } else {
                listBinding.mStateLayout.setState(4)
                if ((result.data as CommonListData<*>).isLastPage) {
                    // Waits 500 ms before resetLoadMore runs.
                    listBinding.mRecyclerView.postDelayed({ resetLoadMore() }, 500)
                } else {
                    mAdapter.loadMoreModule.isAutoLoadMore = true
                    // Posted so finishLoadMore runs after the current message on the view's queue.
                    listBinding.mRecyclerView.post(Runnable { finishLoadMore() })
                }
            }
        } else if (result is Result.Error) {
            if (isRefresh) {
                listBinding.mRefreshLayout.finishRefresh()
                listBinding.mStateLayout.setState(0)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            // Applies to both refresh and load-more errors, so an empty list always ends in state
            // 0.
            if (mAdapter.data.isEmpty()) {
                listBinding.mStateLayout.setState(0)
            }
        } else if (result is Result.NoNetwork) {
            // A load-more failure keeps the shown list; any other Result type changes nothing.
            if (isRefresh) {
                listBinding.mRefreshLayout.finishRefresh()
                listBinding.mStateLayout.setState(5)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    private fun showMessageDialog(event: OneShotEvent<SystemMessage>?) {
        val message = event?.getContentIfNotHandled()
        // A null event or already-handled content opens nothing.
        message?.let { m ->
            LinkUtils.handleUrl(requireContext(), m.deeplink)
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        loadMessages()
    }

    private fun onRetry() {
        // Passes refresh = false, so the outcome goes through the non-refresh branches of
        // handleListState.
        loadMessages(false)
    }

    /**
     * Marks the end of the list for load more.
     */
    private fun resetLoadMore() {
        mAdapter.loadMoreModule.loadMoreEnd()
    }

    /**
     * Marks the current load more as complete.
     */
    private fun finishLoadMore() {
        mAdapter.loadMoreModule.loadMoreComplete()
    }

}
