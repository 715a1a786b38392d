/*
 * Load-more footer for the adapter library's list that inflates list_load_more and hands back one
 * sub-view for each state: loading, complete, end and failed. The base class shows the view that
 * matches the current load state. Tapping the failed view calls the retry listener set through
 * setRetryListener.
 */
package community.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.community.common.ui.R
import viewhelper.ViewUtils

class LoadMoreView : BaseLoadMoreView() {

    private var retryListener: OnRetryListener? = null

    private fun setupLoadFailClick(view: View) {
        val loadFailLayout =
            view.findViewById<View>(R.id.load_fail_layout)
        // The !! makes inflation throw if the layout lacks load_fail_layout; when no listener is
        // set, a tap does nothing.
        loadFailLayout!!.setOnClickListener(View.OnClickListener {
            onLoadFailClicked(it)
        })
    }

    override fun getRootView(parent: ViewGroup): View {
        ViewUtils.setFullSpan(parent, false)
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_load_more, parent, false)
        setupLoadFailClick(view)

        return view
    }

    private fun onLoadFailClicked(view: View) {
        retryListener?.onRetry()
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_complete_layout)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_end_layout)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_fail_layout)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.loading_layout)
    }

    /**
     * As a single-method interface it lets callers pass a lambda to setRetryListener; passing null
     * clears the listener.
     */
    fun interface OnRetryListener {
        fun onRetry()
    }

    fun setRetryListener(listener: OnRetryListener?) {
        retryListener = listener
    }
}
