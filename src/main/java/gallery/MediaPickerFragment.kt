/*
 * Shows a grid of media to pick from, backed by the activity-scoped GalleryViewModel. onCreate
 * builds the media adapter, wraps it in a concat adapter, and starts observing the media list. The
 * concat adapter gets a paging callback and loading switch only when capture is shown.
 * onCreateView inflates the layout and toolbar, and onViewCreated configures the grid, then
 * observes selection and refresh events. Selection changes update the done item and the check
 * marks of visible cells. Refresh events reopen the album sheet, sized to half the area below the
 * toolbar.
 */
package gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.binding.FragmentGalleryBinding
import com.garberex.appcompat.dialog.panel.COUIBottomSheetDialogFragment
import com.google.android.material.transition.MaterialSharedAxis
import com.oplus.microfiche.R
import com.oplus.microfiche.internal.widget.SpacingItemDecoration
import event.FunctionObserver
import kotlin.properties.Delegates
import app.media4.getDoneButtonText
import app.gallery.ui.GalleryAdapter
import app.gallery.ui.SwitchDelegate
import app.gallery.createGalleryAdapter
import app.gallery.createViewModelAdapter

class MediaPickerFragment : Fragment(), Toolbar.OnMenuItemClickListener {

    private val viewModel: GalleryViewModel by activityViewModels()
    /**
     * Stays null unless the selection spec shows capture; it is passed to createGalleryAdapter as
     * is.
     */
    private var pagingCallback: (() -> Unit)? = null
    private var loadingHelper: SwitchDelegate? = null
    /**
     * Set on the first pre-draw pass; reading it earlier, as a refresh event arriving before
     * layout would, throws IllegalStateException.
     */
    private var halfWindowHeight by Delegates.notNull<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The forward axis is used when leaving this screen, and the reversed axis when returning
        // to it.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
        }
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
        }
        viewModel.selectionSpec.run {
            if (isShowCapture) {
                pagingCallback = { viewModel.dismiss() }
                loadingHelper = SwitchDelegate()
            }
        }
        mediaAdapter = createViewModelAdapter(viewModel) { media, holder ->
            viewModel.onMediaClick(media, holder)
        }
        mediaConcatAdapter = mediaAdapter.createGalleryAdapter(pagingCallback, loadingHelper)
        // Once the new list is committed, the grid jumps to the top; the loading switch is on only
        // while the selected album is the all-media bucket.
        viewModel.mediaList.observe(this) {
            (mediaAdapter as? GalleryAdapter)?.submitList(it) { scrollToTop() }
            loadingHelper?.run {
                if (viewModel.selectedAlbum.value?.isAllBucket == true) {
                    onSwitchOn()
                } else {
                    onSwitchOff()
                }
            }
        }
    }

    private lateinit var binding: FragmentGalleryBinding
    private lateinit var mediaAdapter: RecyclerView.Adapter<MediaViewHolder>
    private lateinit var mediaConcatAdapter: ConcatAdapter
    private var doneMenuItem: MenuItem? = null
    private var albumSheet: COUIBottomSheetDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGalleryBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        binding.toolbar.inflateMenu(R.menu.menu_selected)
        binding.toolbar.setOnMenuItemClickListener(this)
        // Cached so the selection observer can retitle and enable it without searching the menu
        // again.
        doneMenuItem = binding.toolbar.menu.findItem(R.id.action_done)
        // initialize data binding
        binding.viewModel = viewModel
        // calculate half window height for container.
        binding.root.doOnPreDraw {
            val screenHeight = binding.root.height
            val toolBarHeight = binding.toolbar.height
            // For example, a 2000 px root with a 200 px toolbar gives (2000 - 200) / 2 = 900 px.
            halfWindowHeight = (screenHeight - toolBarHeight) / 2
        }
        return binding.root
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_done -> {
                // The done action opens the sheet through the view model, not directly.
                viewModel.showSheet()
                return true
            }

            else -> return false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val columnCount = resources.getInteger(R.integer.gallery_column_count)
        binding.mediaList.apply {
            // 1. fixed size
            setHasFixedSize(true)
            // 2. disable item animator
            itemAnimator = null
            // 3. layout manager
            layoutManager = GridLayoutManager(requireContext(), columnCount)
            // 4. space item decoration
            resources.getDimensionPixelOffset(R.dimen.media_item_spacing).let {
                addItemDecoration(SpacingItemDecoration(it))
            }
            // 5. adapter
            adapter = mediaConcatAdapter
        }
        // Gives the layout the selection state for its bindings.
        binding.selectionState = viewModel.selectionManager
        // Initialize Album Bottom Sheet
        openAlbumSheet(childFragmentManager)
        observeSelection()
    }

    private fun observeSelection() =  viewModel.selectedMedia.observe(viewLifecycleOwner) { selection ->
            // update done menu status
            with(requireContext()) {
                // A null selection counts as zero toward the max media count.
                doneMenuItem?.title = getDoneButtonText(selection?.size ?: 0, viewModel.selectionSpec.maxMediaCount)
            }
            // Disabled for both null and empty selections.
            doneMenuItem?.isEnabled = !selection.isNullOrEmpty()
            notifyVisibleHolders()
    }

    // Replaces any open album sheet with a new one whenever the view model asks for it.
    private fun openAlbumSheet(manager: FragmentManager) {
        viewModel.refreshEvent.observe(viewLifecycleOwner, FunctionObserver<Unit> {
            // Dismissing the previous sheet first keeps at most one sheet tracked by albumSheet.
            albumSheet?.dismiss()
            albumSheet = COUIBottomSheetDialogFragment().apply {
                setMainPanelFragment(AlbumBottomSheet())
                setIsShowInMaxHeight(true)
                // Depends on halfWindowHeight having been measured already.
                setPanelHeight(halfWindowHeight)
                show(manager, "tag_albums_bottom_sheet")
            }
        })
    }

    private fun notifyVisibleHolders() {
        // Only attached children are visited, so only on-screen cells refresh; views whose holder
        // is not a MediaViewHolder are skipped.
        binding.mediaList.children.forEach { child ->
            (binding.mediaList.getChildViewHolder(child) as? MediaViewHolder)?.refreshCheckState()
        }
    }

    /**
     * Jumps without animation to the first position of the concat adapter.
     */
    private fun scrollToTop() = binding.mediaList.scrollToPosition(0)

    companion object
}
