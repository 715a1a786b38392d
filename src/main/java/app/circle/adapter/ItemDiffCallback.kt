/*
 * Two DataItems are matched with isSameItem, and any other pair matches only when equal. Contents
 * count as unchanged only when the two items are equal.
 */
package app.circle.adapter

import androidx.recyclerview.widget.DiffUtil
import app.comment.BindableItem

class ItemDiffCallback<D> : DiffUtil.ItemCallback<BindableItem<D>>() {
    override fun areItemsTheSame(
        oldItem: BindableItem<D>,
        newItem: BindableItem<D>
    ): Boolean {
        return if (oldItem is BindableItem.DataItem<*> && newItem is BindableItem.DataItem<*>) {
            oldItem.isSameItem(newItem)
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(
        oldItem: BindableItem<D>,
        newItem: BindableItem<D>
    ): Boolean {
        return oldItem == newItem
    }
}
