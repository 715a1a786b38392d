/*
 * Lets DiffUtil compare search items by passing both its identity check and its content check to
 * the items' own comparison methods.
 */
package app.search

import androidx.recyclerview.widget.DiffUtil
import app.search.model.SearchItem

class ItemDiffCallback<T> : DiffUtil.ItemCallback<SearchItem<T>>() {


    override fun areItemsTheSame(oldItem: SearchItem<T>, newItem: SearchItem<T>): Boolean {
        return oldItem.areItemsTheSame(newItem)
    }

    override fun areContentsTheSame(oldItem: SearchItem<T>, newItem: SearchItem<T>): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }
}
