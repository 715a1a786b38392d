/*
 * Shows a full-screen pager for previewing media, with a strip of already selected items and a
 * done action that opens a sheet. The fragment-scoped PreviewViewModel holds the preview list and
 * the current item. The activity-scoped GalleryViewModel holds selection, albums and the spec used
 * to build the preview model's factory. onCreateView builds the pager and strip and seeds the
 * first page from arguments and the gallery's media list. onViewCreated then observes the preview
 * list, current item and selection, pushing changes into adapters, checkbox, title and bindings.
 * Page swipes and strip taps write back into PreviewViewModel, which drives the current-item
 * observer.
 */
package app.preview

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.gallery.binding.FragmentPreviewBinding
import app.gallery.ui.MediaAdapter
import app.gallery.ui.PreviewAdapter
import app.media.ui.MediaViewModelFactory
import app.media3.MediaItem
import app.media4.getDoneButtonText
import app.util.ToolbarStyler
import app.util.setLightStatusBar
import app.util.setStatusBarColor2
import eightbitlab.com.blurview.RenderScriptBlur
import com.oplus.microfiche.R
import com.oplus.microfiche.internal.widget.SpacingItemDecoration
import gallery.GalleryViewModel
import com.google.android.material.transition.MaterialSharedAxis
import ui.selection.MediaViewModel

internal class MediaPreviewFragment : Fragment(), Toolbar.OnMenuItemClickListener {

    companion object {

    }

    private lateinit var binding: FragmentPreviewBinding

    /**
     * Created through defaultViewModelProviderFactory below, so first access needs the activity
     * and its GalleryViewModel to be available.
     */
    private val previewViewModel by viewModels<PreviewViewModel>()
    private val selectionViewModel by activityViewModels<GalleryViewModel>()

    private lateinit var mediaAdapter: PreviewAdapter
    private lateinit var selectedMediaAdapter: MediaAdapter

    private var doneMenuItem: MenuItem? = null

    private var selectedMedia: MediaViewModel<MediaItem>? = null
    /**
     * Status bar color captured in onCreate before recoloring; it stays 0 in night mode, which
     * restoreWindowColors treats as "not captured".
     */
    private var savedStatusBarColor = 0
    private var themeColor = 0

    /**
     * Used by the viewModels() delegate, so PreviewViewModel is built from the application plus
     * the selection spec of the shared activity model.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val application = requireActivity().application
        return MediaViewModelFactory.create(
            application, selectionViewModel.selectionSpec
        )
    }

    private fun applyWindowColors(color: Int, isLight: Boolean) {
        (requireActivity() as AppCompatActivity).setStatusBarColor2(color)
        requireActivity().setLightStatusBar(isLight)
    }

    /**
     * Falls back to white when no color was captured, and applies light status bar icons plus
     * matching navigation bar and root background.
     */
    fun restoreWindowColors() {
        val targetColor = savedStatusBarColor.takeIf { it != 0 } ?: Color.WHITE
        applyWindowColors(targetColor, true)
        requireActivity().window.navigationBarColor = targetColor
        binding.rootLayout.setBackgroundColor(targetColor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val context = requireContext()
        // Only outside night mode does the screen switch the status and navigation bars to the
        // theme color with dark-mode icons; night mode leaves the window colors untouched.
        if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            == Configuration.UI_MODE_NIGHT_YES
        ) {
        } else {
            themeColor = context.resources.getColor(R.color.toolbar_menu_icon_color_black)
            savedStatusBarColor = requireActivity().window.statusBarColor
            applyWindowColors(themeColor, false)
            requireActivity().window.navigationBarColor = themeColor
        }
        super.onCreate(savedInstanceState)
        // Enter slides forward and return slides backward, both using the platform's short
        // animation duration.
        enterTransition = MaterialSharedAxis(2, true).apply {
            setDuration(resources
                .getInteger(android.R.integer.config_shortAnimTime).toLong())
        }
        returnTransition = MaterialSharedAxis(2, false).apply {
            setDuration(resources
                .getInteger(android.R.integer.config_shortAnimTime).toLong())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPreviewBinding.inflate(layoutInflater)
        binding.lifecycleOwner = viewLifecycleOwner
        // Up navigation is routed to the activity's back press rather than handled here.
        binding.toolbar.setNavigationOnClickListener(this::onNavigateUp)
        binding.toolbar.inflateMenu(R.menu.menu_selected)
        binding.toolbar.setOnMenuItemClickListener(this)
        // Kept so onSelectedListChanged can retitle the done item with the selection count.
        doneMenuItem = binding.toolbar.menu.findItem(R.id.action_done)
        ToolbarStyler.applyIconTint(
            binding.toolbar,
            context?.getColor(R.color.toolbar_menu_icon_color_dark),
            true,
        )
        // Blur is set up before the background color is applied, capturing the window background
        // for the blur frame.
        applyBlur()
        val context = requireContext()
        if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            == Configuration.UI_MODE_NIGHT_YES
        ) {
        } else {
            binding.rootLayout.setBackgroundColor(themeColor)
        }
        binding.state = selectedMedia
        binding.viewModel = selectionViewModel

        // Pager items call back for video taps (open externally) and for toggling the blurred
        // candidate region.
        mediaAdapter = PreviewAdapter(
            selectionViewModel, this::onClickVideo, this::onToggleCandidateRegion
        )
        // Keeps one page on each side attached so neighboring images are ready when swiping.
        binding.viewPager.setOffscreenPageLimit(1)
        binding.viewPager.adapter = mediaAdapter
        // Tapping a strip item jumps the preview to it, but only once the gallery's albums have
        // loaded.
        selectedMediaAdapter = MediaAdapter({ item, holder ->
            selectionViewModel.albums.value?.run {
                previewViewModel.jumpToMedia(item, this)
            }
        },)
        (binding.tabBar.selectedMedias as? RecyclerView)?.let { recyclerView ->
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    recyclerView.resources.getDimensionPixelOffset(
                        com.oplus.microfiche.R.dimen.candidate_media_item_spacing
                    )
                )
            )
            recyclerView.adapter = selectedMediaAdapter
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Title shows a 1-based index over the total, e.g. position 2 of 10 items gives 3 and
            // 10; the page's item then becomes the current media.
            override fun onPageSelected(position: Int) {
                binding.title.setText(
                    getString(
                        R.string.nova_community_title_preview_indicator,
                        position + 1,
                        mediaAdapter.itemCount
                    )
                )
                previewViewModel.selectMedia(mediaAdapter.currentList[position])
            }
        })
        // Runs before onViewCreated registers the observers, so the first page is shown from the
        // gallery's list before the preview list arrives.
        setupInitialPage()

        return binding.root
    }

    /**
     * With nothing selected the sheet opens for the media being viewed; otherwise it opens for the
     * existing selection.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.action_done) {
            if (selectionViewModel.selectionManager.count() == 0) {
                selectionViewModel.showSheet(previewViewModel.currentMedia.value)
            } else {
                selectionViewModel.showSheet()
            }
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed while
        // the fragment may remain.
        observeMediaList()
        observeCurrentMedia()
        observeSelected()
    }


    private fun onClickVideo(item: MediaItem, holder: RecyclerView.ViewHolder) {
        openMedia(item, holder)
    }

    private fun onToggleCandidateRegion() {
        toggleBlurView()
    }

    /**
     * The checkbox is updated without firing its listener, so syncing state here does not toggle
     * selection again.
     */
    private fun onCurrentMediaChanged(media: MediaItem) {
        binding.tabBar.mediaCheckBox.setCheckedWithoutListener(
            selectionViewModel.isSelected(media), false
        )
        binding.item = media
        // Forces the new item into the layout immediately instead of waiting for the next frame.
        binding.executePendingBindings()

        // Marks the current media in the selected strip.
        selectedMediaAdapter.setSelectedMedia(
            binding.tabBar.selectedMedias as? RecyclerView, media
        )
    }

    private fun observeCurrentMedia() {
        previewViewModel.currentMedia.observe(viewLifecycleOwner, this::onCurrentMediaChanged)
    }

    private fun observeSelected() {
        selectionViewModel.selectedMedia.observe(viewLifecycleOwner, this::onSelectedListChanged)
    }

    private fun observeMediaList() {
        previewViewModel.previewList.observe(viewLifecycleOwner, this::onMediaListChanged)
    }

    private fun onSelectedListChanged(selected: List<MediaItem>?) {
        // Title is built from the selection size (0 when null) and the spec's maximum count.
        doneMenuItem?.title = requireContext().getDoneButtonText(
            selected?.size ?: 0, selectionViewModel.selectionSpec.maxMediaCount
        )

        // The strip is hidden for both a null and an empty selection.
        val showSelectedList = selected?.isNotEmpty() == true
        binding.tabBar.selectedMedias.visibility = if (showSelectedList) View.VISIBLE else View.GONE
        selectedMediaAdapter.submitList(selected)
    }

    private fun onMediaListChanged(list: List<MediaItem>?) {
        // Index is -1 when the list is null or does not contain the current media.
        val index = list?.indexOf(previewViewModel.currentMedia.value) ?: -1
        // Scrolling waits for the adapter's commit callback so the target page exists when
        // setCurrentItem runs.
        mediaAdapter.submitList(list) { scrollToPage(index) }
    }

    private fun scrollToPage(index: Int) {
        // Jumps without the scroll animation.
        binding.viewPager.setCurrentItem(index, false)
    }

    private fun openMedia(item: MediaItem, holder: RecyclerView.ViewHolder) {
        // Hands the item to an external viewer, granting it read access to the content URI.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(item.uri, item.mimeType)
        }
        startActivity(intent)
    }

    private fun toggleBlurView() {
        // Visible blur fades to transparent and is set GONE only when the fade ends; hidden blur
        // is made visible at alpha 0 first so it fades in rather than popping.
        if (binding.blurView.isVisible) binding.blurView.animate()
            .alpha(0f)
            .withEndAction(this::hideBlurView)
            .start() else {
            binding.blurView.alpha = 0f
            binding.blurView.visibility = View.VISIBLE
            binding.blurView.animate()
                .alpha(1f)
                .start()
        }
    }

    private fun hideBlurView() {
        binding.blurView.visibility = View.GONE
    }

    private fun onNavigateUp(view: View) {
        requireActivity().onBackPressed()
    }

    private fun setupInitialPage() {
        val currentMedia =
            arguments?.getParcelable<MediaItem>("extra_preview_media")
        if (currentMedia != null) {
            previewViewModel.selectMedia(currentMedia)
            arguments?.remove("extra_preview_media")
        }
        val centerMedias = selectionViewModel.mediaList.value
        if (centerMedias != null) {
            // When no argument was given, or the item is missing from the list, indexOf yields -1.
            val index = centerMedias.indexOf(currentMedia)
            mediaAdapter.submitList(centerMedias)
            binding.viewPager.setCurrentItem(index, false)
        }
        // Loading the selected album later fills previewList, which onMediaListChanged uses to
        // re-position the pager on the current media.
        previewViewModel.loadAlbum(selectionViewModel.selectedAlbum.value)
    }

    private fun applyBlur() {
        val windowBackground = requireActivity().window.decorView.background

        // Blurs the fragment's root content, clearing each frame with the window background, at
        // radius 4, re-rendering automatically as content changes.
        binding.blurView.setupWith(binding.root as ViewGroup)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    RenderScriptBlur(requireContext())
                } else {
                    RenderScriptBlur(requireContext())
                }
            )
            .setBlurRadius(4.0f)
            .setBlurAutoUpdate(true)
    }
}
