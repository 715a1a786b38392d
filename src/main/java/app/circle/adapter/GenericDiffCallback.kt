/*
 * Matches MemberData rows with isSameItem, but never reports contents equal, so every matched row
 * is rebound.
 */
package app.circle.adapter

import androidx.recyclerview.widget.DiffUtil
import app.model.MemberData

class GenericDiffCallback<D : MemberData> : DiffUtil.ItemCallback<D>() {
    override fun areItemsTheSame(oldItem: D, newItem: D): Boolean {
        return oldItem.isSameItem(newItem)
    }

    override fun areContentsTheSame(oldItem: D, newItem: D): Boolean {
        return false
    }
}
