/*
 * Shows the activity's album list inside a panel fragment. The adapter is built in onCreate and
 * attached to a vertical list in initView. It is refilled from the shared view model's albums on
 * each resume. Picking an album stores it in the view model and closes the enclosing bottom sheet
 * dialog.
 */
package gallery

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.gallery.binding.AlbumsBottomSheetBinding
import com.garberex.appcompat.dialog.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.dialog.panel.COUIPanelFragment
import app.gallery.ui.AlbumAdapter

class AlbumBottomSheet : COUIPanelFragment() {

    /**
     * Activity-scoped, so the selected album is seen by the media picker that hosts this sheet.
     */
    private val viewModel: GalleryViewModel by activityViewModels()

    private lateinit var binding: AlbumsBottomSheetBinding
    private lateinit var albumListAdapter: AlbumAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate so it exists before initView and onResume use it. A click records the
        // album in the activity-scoped view model, then dismisses the parent only when it is a
        // COUIBottomSheetDialogFragment.
        albumListAdapter = AlbumAdapter(viewModel) { item ->
            viewModel.setSelectedAlbum(item)
            val mediaPickerFragment = requireParentFragment() as? COUIBottomSheetDialogFragment
            mediaPickerFragment?.dismiss()
        }
    }

    override fun initView(view: View?) {
        (contentView as? ViewGroup)?.let { container ->
            binding = AlbumsBottomSheetBinding.inflate(layoutInflater, null, false).apply {
                albumsList.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = albumListAdapter
                }
            }
            container.addView(binding.root)
        }
    }

    override fun onResume() {
        super.onResume()
        // Takes a snapshot of the current albums; later changes are picked up only on the next
        // resume.
        albumListAdapter.submitList(viewModel.albums.value)
    }
}
