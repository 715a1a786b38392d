/*
 * Shows albums in a list, binding each album row through data binding and marking the albums the
 * gallery view model reports as selected.
 */
package app.gallery.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.gallery.binding.AlbumItemBinding
import app.media3.AlbumItem
import gallery.GalleryViewModel

class AlbumAdapter(
    private val viewModel: GalleryViewModel,
    private val albumHandler: (AlbumItem) -> Unit
) : ListAdapter<AlbumItem, AlbumViewHolder>(AlbumBindings.diffCallback) {

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        getItem(position).let {
            holder.binding.item = it
            // Selection is read only at bind time, so a row shows a changed selection only after
            // it is rebound.
            holder.binding.selected = viewModel.isAlbumSelected(it)
            holder.binding.clickConsumer = albumHandler
            // Flushes the bindings now so the row is filled before it is drawn.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val binding = AlbumItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlbumViewHolder(binding)
    }
}
