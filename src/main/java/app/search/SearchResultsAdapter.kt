/*
 * Pages SearchItem rows. Each item's layoutRes serves as its view type, that type is inflated as
 * the binding, and binding passes the item's data and the shared handler to the holder.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import app.explore.ExploreCallbacks
import app.search.model.SearchItem

/**
 * Paging adapter that inflates the layout given by each item's view type with data binding.
 */
class SearchResultsAdapter<T: Any>(diffCallback: ItemDiffCallback<T> = ItemDiffCallback(),
    val handler: ExploreCallbacks? = null
) :
    PagingDataAdapter<SearchItem<T>, BindingViewHolder<T>>(diffCallback) {

    override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        // Null entries, which are paging placeholders not yet loaded, are left unbound.
        val searchItem: SearchItem<T> = getItem(position) ?: return
        return holder.bind(searchItem.data, handler)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, viewType, parent, /* attachToParent= */ false)
        return BindingViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // Since the view type is the layout id itself, items with the same layoutRes share
        // recycled holders.
        return getItem(position)?.layoutRes ?: super.getItemViewType(position)
    }
}
