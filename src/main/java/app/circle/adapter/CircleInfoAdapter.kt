/*
 * Shows CircleInfo rows in two layouts. The layout id serves as the view type, and
 * onCreateDefViewHolder maps it back to a holder. Both holders share the same action listener.
 */
package app.circle.adapter

import android.view.ViewGroup
import app.model.CircleInfo
import app.video2.ActionListener
import circle.adapter.CircleAllHolder
import circle.adapter.CircleBaseHolder
import circle.adapter.CircleContentHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ixlalor.community.circle.R

/** All circles: a category title row, then that category's circles. */
class CircleInfoAdapter(private val handler: ActionListener) :
    BaseQuickAdapter<CircleInfo, CircleBaseHolder<*>>(0), LoadMoreModule {

    /**
     * customCategory true picks circle_all_list_item; false picks the content layout.
     */
    override fun getDefItemViewType(position: Int): Int =
        if (getItem(position).customCategory) R.layout.circle_all_list_item else R.layout.circle_display_content_list_item

    /**
     * Any view type other than circle_all_list_item gets a content holder.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): CircleBaseHolder<*> =
        if (viewType == R.layout.circle_all_list_item) CircleAllHolder(parent, handler) else CircleContentHolder(parent, handler)

    /**
     * Each holder fills its row from the item alone.
     */
    override fun convert(holder: CircleBaseHolder<*>, item: CircleInfo) {
        holder.bind(item)
    }
}
