/*
 * Supplies the default load-more footer: createLoadMoreView inflates the library layout, and each
 * getter returns the child view for one state by id, so the layout must contain all four ids.
 */
package loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import loadmore.util.ViewHelper

class DefaultLoadMoreView : LoadMoreView(){

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }
    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }


    override fun getLoadCompleteView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }


    /**
     * The views returned by the four getters are looked up inside this inflated layout.
     */
    override fun createLoadMoreView(parent: ViewGroup): View {
        return ViewHelper.inflate(parent, R.layout.brvah_quick_view_load_more)
    }
}
