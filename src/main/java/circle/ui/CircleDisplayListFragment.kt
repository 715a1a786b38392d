/*
 * Shows a list of circles taken from the view model's display result, using one empty view as the
 * loading, error and empty indicator. onViewCreated builds the adapter, then the empty view that
 * is attached to it, then starts observing and asks for a refresh. An error or an empty result
 * clears the list and sets the empty view's state. A non-empty result replaces the list in one
 * step. Selecting a circle opens its plaza screen.
 */
package circle.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutListEmptyViewCircleBinding
import app.binding2.CircleRecyclerBinding
import app.circle.adapter.CircleInfoAdapter
import app.model.CircleInfo
import app.model.CircleItem
import app.post.attachment.PublishNavigator
import app.result.Result
import app.util.AppLogger
import app.video2.ActionListener
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.viewmodel.CircleDisplayListViewModel
import community.widget.DividerItemDecoration

class CircleDisplayListFragment : Hilt_CircleDisplayListFragment<CircleRecyclerBinding>(), ActionListener {
    private lateinit var emptyViewBinding: LayoutListEmptyViewCircleBinding
    private lateinit var adapter: CircleInfoAdapter
    private val viewModelLazy by viewModels<CircleDisplayListViewModel>()

    private fun setupEmptyView() {
        // The view is inflated against rvContent without being attached, so the adapter decides
        // where it is shown.
        emptyViewBinding = LayoutListEmptyViewCircleBinding.inflate(layoutInflater, mBinding.rvContent, false).also {
            it.retryView.setOnClickListener {
                // 2: loading state
                emptyViewBinding.state = 2
                loadData()
            }
            // It starts in the loading state because onViewCreated calls loadData right after
            // setup.
            it.state = 2
        }
        // This needs adapter to be set already: initViews runs setupRecyclerView first, and the
        // lateinit property would throw if the order were reversed.
        adapter.apply {
            isUseEmpty = true
            setEmptyView(emptyViewBinding.root)
        }
    }

    private fun setupRecyclerView() {
        adapter = CircleInfoAdapter(this)
        // Load-more is switched off entirely, because each result delivers the whole list at once.
        adapter.loadMoreModule.apply {
            isEnableLoadMore = false
            isAutoLoadMore = false
            isEnableLoadMoreIfNotFullPage = false
        }
        mBinding.rvContent.run {
            addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL).apply {
                setDividerColor(
                    R.color.coui_transparence,
                    resources.getDimensionPixelSize(R.dimen.dp_8)
                )
                setFooterNoShowSize(1)
            })
            // The qualified this is required here: inside run, a plain adapter would refer to the
            // RecyclerView's own adapter property.
            adapter = this@CircleDisplayListFragment.adapter
        }
    }

    private fun initViews() {
        setupRecyclerView()
        setupEmptyView()
    }

    private fun observeData() {
        viewModelLazy.getDisplayResult().observe(viewLifecycleOwner) { result ->
            if (result is Result.Error) {
                AppLogger.errorWithThrowable("CircleDisplayListFragment", "CircleDisplayListFragment error", result.exception)
                // 0: error state
                showState(0)
            } else if (result is Result.Success) {
                val resultList = result.data
                // A null list and an empty list are treated the same way and both show state 1.
                if (resultList.isNullOrEmpty()) {
                    // 1: empty state
                    showState(1)
                } else {
                    adapter.run {
                        // Marking load-more as ended before setList keeps the footer from offering
                        // more pages.
                        loadMoreModule.loadMoreEnd()
                        setList(resultList)
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showState(state: Int) {
        emptyViewBinding.state = state
        // Removing every row lets the empty view with its new state show. The whole list changes
        // at once, so a full notify is used.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    private fun loadData() {
        viewModelLazy.refresh()
    }

    override fun getLayoutId(): Int = R.layout.fragment_circle_display_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        observeData()
        loadData()
    }

    /**
     * Item changes are ignored; only selection triggers navigation.
     */
    override fun onItemChanged(circleDisplayResultDTO: CircleItem, changedPosition: Int) {
        // No op
    }

    override fun onItemSelected(circle: CircleInfo, selectedPosition: Int) {
        PublishNavigator.openCirclePlaza(requireContext(), circle.id)
    }

    companion object {
    }
}
