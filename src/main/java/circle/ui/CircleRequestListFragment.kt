/*
 * Shows the join requests for one circle in a paged list, or loads a single request by its apply
 * id and opens it straight away. onViewCreated reads the arguments, attaches the adapter and empty
 * view, then picks one path. On the list path, load-more stays off until a page arrives that is
 * not the last, and each page is appended. An item click or a loaded single request adds a
 * CircleRequestDetailFragment over the activity's container. A bus event carrying a position
 * removes that row, and destroying the view posts a red-dot refresh event.
 */
package circle.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.analytics.Analytics
import app.binding.ListEmptyViewBinding
import app.binding2.RecyclerBinding
import app.circle.adapter.MixedItemAdapter
import app.comment.CircleListItem
import app.comment.CircleRequest
import app.comment.CircleRequestResult
import app.result.Result
import app.util.showResultErrorToast
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.viewmodel.CircleRequestViewModel
import community.widget.LoadMoreView

class CircleRequestListFragment : Hilt_CircleRequestListFragment<RecyclerBinding>() {

    private val viewModel by viewModels<CircleRequestViewModel>()
    /**
     * Taken from the arguments and passed to both the analytics event and the detail fragment's
     * arguments.
     */
    private var circleName:String? = null

    /**
     * Created in showEmptyView, which onViewCreated calls before either load path, so result
     * handlers can call setMode.
     */
    private lateinit var emptyViewBinding: ListEmptyViewBinding
    private lateinit var requestListAdapter:MixedItemAdapter

    override fun getLayoutId():Int {
        return R.layout.fragment_circle_request_list
    }

    private fun setupRefreshLayout(circleId:Long){
        requestListAdapter.loadMoreModule.apply {
            // Load-more starts off and is switched on in handleRequestListResult only after a page
            // that is not the last.
            isEnableLoadMoreIfNotFullPage = false
            isAutoLoadMore = false
            isEnableLoadMore = false
            val loadMoreView = LoadMoreView()
            loadMoreView.setRetryListener(object :LoadMoreView.OnRetryListener{
                override fun onRetry() {
                    loadMoreToLoading()
                }
            })
            this.loadMoreView = loadMoreView
            // Each load-more call passes only the circle id; no page or offset is sent from here.
            setOnLoadMoreListener { refreshRequests(circleId) }
        }
    }

    private fun refreshRequests(circleId:Long){
        viewModel.getRequestList(circleId)
    }

    private fun showEmptyView() {
        emptyViewBinding = ListEmptyViewBinding.inflate(
            layoutInflater, mBinding.recyclerView, false
        )
        // Mode 2 is set before any result arrives. Handlers later switch to 1 for an empty result
        // and 0 for an error.
        emptyViewBinding.setMode(2)
        requestListAdapter.isUseEmpty = true
        requestListAdapter.setEmptyView(emptyViewBinding.root)
    }

    private fun observeApplyRequest(circleId: Long) {
        // The observer is registered before the request, so the result reaches handleApplyResult.
        viewModel.requestDetailLive.observe(viewLifecycleOwner) { result ->
            handleApplyResult(result)
        }
        viewModel.getRequestDetail(circleId)
    }

    private fun handleApplyResult(result: Result<CircleRequest>) {
        when (result) {
            is Result.Success -> {
                // Opened from a message: no circle id or position is passed, and openFromMessage
                // is true.
                openRequestDetail(result.data,null,null,true)
            }
            is Result.Error -> {
                result.showResultErrorToast()
                emptyViewBinding.setMode(0)
            }
            else -> {}
        }
    }

    private fun loadCircleRequests(circleId: Long) {
        setupRefreshLayout(circleId)
        requestListAdapter.setOnItemClickListener { _, _, position -> onRequestItemClick(circleId,position) }
        // The list observer is registered before the first request below.
        viewModel.requestListLive.observe(viewLifecycleOwner) { handleRequestListResult(it) }
        observeRequestHandledEvent()
        viewModel.getRequestList(circleId)
    }

    private fun observeRequestHandledEvent() {
        LiveDataBus.get("event_circle_request_handled")
            .observe(viewLifecycleOwner) { handleRequestHandled(it) }
    }

    private fun onRequestItemClick(circleId: Long, position:Int){
        val listItem = requestListAdapter.getItem(position)
        // Only RequestItem rows open a detail; other item kinds in the mixed adapter are ignored.
        if (listItem is CircleListItem.RequestItem) {
            openRequestDetail(listItem.circleRequest,circleId,position,false)
        }
    }

    private fun handleRequestListResult(result: Result<CircleRequestResult>) {
        when (result) {
            is Result.Success -> {
                requestListAdapter.loadMoreModule.apply {
                    if (result.data.isLastPage) {
                        loadMoreEnd()
                    }else{
                        isEnableLoadMore = true
                        isAutoLoadMore = true
                        loadMoreComplete()
                    }
                }

                // The empty check runs after appending, so an empty first page switches the empty
                // view to mode 1.
                requestListAdapter.addData(result.data.requests)
                if (requestListAdapter.data.size == 0) {
                    emptyViewBinding.setMode(1)
                }
            }
            is Result.Error -> {
                result.showResultErrorToast()
                // With no rows yet, the error shows in the empty view. Otherwise the load-more
                // footer shows the failure, and its retry listener can run.
                if (requestListAdapter.data.size == 0) {
                    emptyViewBinding.setMode(0)
                }else{
                    requestListAdapter.loadMoreModule.loadMoreFail()
                }
            }
            else -> {}
        }
    }

    private fun handleRequestHandled(data: Any?) {
        // The bus payload is treated as a row position; any non-Int payload is ignored.
        if (data is Int) {
            requestListAdapter.removeAt(data)
            if (data == 0) {
                emptyViewBinding.setMode(1)
            }
        }
    }

    private fun openRequestDetail(circleRequest: CircleRequest,circleId:Long?,position: Int?,openFromMessage:Boolean) {
        // Uses the activity's fragment manager and adds rather than replaces, so this list stays
        // underneath the detail.
        requireActivity().supportFragmentManager.beginTransaction().apply {
            Analytics.logEvent("check_join_request") {
                putString("screen_name", "Circle_RequestList")
                putObject("circle_id", circleId)
                putObject("circle_name", circleName)
            }
            setReorderingAllowed(true)
            val args = Bundle().apply {
                putParcelable("key_circle_request", circleRequest)
                // The circle id and position are written only when non-null, so the message path
                // leaves both keys out.
                circleId?.let{ putLong("key_circle_id",it)}
                putString("key_circle_name",circleName)
                position?.let { putInt("key_circle_request_position",it) }
                putBoolean("key_open_from_message",openFromMessage)
            }
            add(R.id.container, CircleRequestDetailFragment::class.java, args, null)
            commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posted whenever this view is torn down, whichever path was used.
        LiveDataBus.get("event_circle_refresh_red_dot").post(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With null arguments, no adapter is attached and nothing loads.
        arguments?.let { args ->
            val circleId = args.getLong("key_circle_id")
            val applyId = args.getLong("key_circle_apply_id")
            circleName = args.getString("key_circle_name")

            requestListAdapter = MixedItemAdapter()
            mBinding.recyclerView.adapter = requestListAdapter

            showEmptyView()

            when {
                // A non-zero apply id wins: when both ids are set, only the single-request path
                // runs. When both are 0, only the empty view is shown.
                applyId != 0L -> observeApplyRequest(applyId)
                circleId != 0L -> loadCircleRequests(circleId)
            }
        }
    }
}
