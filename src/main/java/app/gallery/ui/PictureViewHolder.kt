/*
 * Holds the inflated binding for the take-picture row.
 */
package app.gallery.ui

import androidx.recyclerview.widget.RecyclerView
import app.gallery.binding.PictureItemBinding

class PictureViewHolder(val binding: PictureItemBinding) : RecyclerView.ViewHolder(binding.root) {
}
