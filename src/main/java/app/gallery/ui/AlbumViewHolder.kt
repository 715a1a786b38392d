/*
 * Holds the inflated album row binding for AlbumAdapter.
 */
package app.gallery.ui

import androidx.recyclerview.widget.RecyclerView
import app.gallery.binding.AlbumItemBinding

class AlbumViewHolder(val binding: AlbumItemBinding) : RecyclerView.ViewHolder(binding.root)
