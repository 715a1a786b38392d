/*
 * Binds one media item into a data-binding layout and keeps the row's checked and enabled state in
 * step with the view model's selection tracker. bind stores the item and pushes it, this holder,
 * the handlers and the view model into every variable name the grid and preview layouts use.
 * refreshCheckState then reads the stored item, so before bind it treats the row as unchecked.
 */
package gallery

import android.view.View
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.gallery.binding.BR
import com.oplus.microfiche.R
import com.oplus.microfiche.internal.widget.Checkable
import com.oplus.microfiche.internal.widget.CheckableButton
import app.media3.MediaItem

/**
 * View holder for a gallery media item.
 */
class MediaViewHolder(
    private val binding: ViewDataBinding,
    private val clickHandler: ((MediaItem, MediaViewHolder) -> Unit)? = null,
    private val immersionHandler: (() -> Unit)? = null,
    private val galleryViewModel: GalleryViewModel
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until bind runs; refreshCheckState depends on it.
     */
    private var media: MediaItem? = null

    /**
     * Assigned to a non-null type, so a layout without this id fails when the holder is
     * constructed.
     */
    private val thumbnailView: View = binding.root.findViewById(R.id.thumbnail)

    /**
     * Null when the layout lacks this view or it is not a CompoundButton; checked-state updates
     * are then skipped.
     */
    private val checkableView = binding.root.findViewById<View>(R.id.checkable) as? CompoundButton

    fun bind(media: MediaItem) {
        this.media = media
        with(binding) {
            // The grid items name these item, holder, onItemClick and checkable; the preview pages
            // data, viewHolder, itemCallback and callback.
            setVariable(BR.item, media)
            setVariable(BR.data, media)
            setVariable(BR.holder, this@MediaViewHolder)
            setVariable(BR.viewHolder, this@MediaViewHolder)
            setVariable(BR.onItemClick, clickHandler)
            setVariable(BR.itemCallback, clickHandler)
            setVariable(BR.callback, immersionHandler)
            setVariable(BR.checkable, galleryViewModel)
            // Applies the variables at once so a recycled holder does not briefly show the
            // previous item.
            executePendingBindings()
        }
    }

    /**
     * With a max of 3 and 3 selected, every unchecked row is disabled while checked rows stay
     * enabled so they can still be deselected.
     */
    fun refreshCheckState() {
        val checked: Boolean =
            media?.let { galleryViewModel.isSelected(it) } ?: false

        // Exceed spec size, disable all un checkable items.
        if (!checked && galleryViewModel.selectionManager.selectedCount() >= galleryViewModel.selectionSpec.maxMediaCount) {
            binding.root.isEnabled = false
        } else {
            binding.root.isEnabled = true
        }

        if (checkableView is Checkable) {
            checkableView.setCheckedWithoutListener(checked, false)

            // The order is only pushed for checked rows, using the item's index in the tracker.
            if (checkableView is CheckableButton && checked) {
                media?.let {
                    checkableView.setCheckedOrder(galleryViewModel.getCheckedOrder(it))
                }
            }
        }
    }
}
