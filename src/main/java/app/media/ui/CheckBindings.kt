/*
 * Binds a gallery item's selection state to views using the GalleryViewModel: one function enables
 * or disables a view by the selection limit, and the other syncs a checkable's listener, checked
 * state and order.
 */
package app.media.ui

import android.view.View
import android.widget.CompoundButton
import app.media3.MediaItem
import app.media4.createSelectionListener
import com.oplus.microfiche.internal.widget.Checkable
import com.oplus.microfiche.internal.widget.CheckableButton
import gallery.GalleryViewModel

fun bindEnabled(view: View, viewModel: GalleryViewModel, item: MediaItem?) {
    val selected = item?.let { viewModel.isSelected(it) } ?: false
    // An unselected item stays enabled only while selectedCount is below maxMediaCount; with a max
    // of 9 and 9 selected, only already-selected items stay enabled.
    view.isEnabled = selected || viewModel.selectionManager.selectedCount() < viewModel.selectionSpec.maxMediaCount
}

fun bindChecked(checkable: CompoundButton, viewModel: GalleryViewModel, item: MediaItem?) {
    // The listener is replaced or cleared on every bind, so a reused view never keeps acting for a
    // previous item.
    if (item != null) {
        val listener = createSelectionListener(viewModel, item)
        checkable.setOnCheckedChangeListener(listener)
    } else {
        checkable.setOnCheckedChangeListener(null)
    }
    if (checkable is Checkable) {
        val selected = item?.let { viewModel.isSelected(it) } ?: false
        checkable.setCheckedWithoutListener(selected, false)
        if (checkable is CheckableButton && selected && item != null) {
            // checkedOrder is set only for selected items; unselected ones keep their earlier
            // value.
            checkable.checkedOrder = viewModel.getCheckedOrder(item)
        }
    }
}
