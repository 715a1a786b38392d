/*
 * Runs a media picker screen whose view model is built from a selection spec carried in the
 * launching intent. On a fresh start it shows the picker fragment and checks storage permission
 * before it starts observing albums. View-model events drive the rest: a click opens a preview
 * fragment or a sheet, a dismiss event starts a camera capture into a new MediaStore entry, and
 * sheet events and captured photos go through deliverResult, which finishes the activity.
 * pendingUri is shared by the camera request and its callback and is kept across recreation
 * through the saved state.
 */
package com.oplus.microfiche.ui

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.ViewModelProvider
import cache.CacheCleaner
import com.google.android.material.snackbar.Snackbar
import com.oplus.microfiche.R
import app.media4.isBeforeAndroid10
import app.media4.isBeforeAndroid11
import event.EventObserver
import app.media.ui.MediaViewModelFactory
import app.media3.AlbumItem
import gallery.GalleryViewModel
import gallery.MediaClickEvent
import gallery.MediaPickerFragment
import app.gallery.binding.PickResult
import app.preview.MediaPreviewFragment
import app.media3.SelectionSpec
import app.gallery.finishWithResult
import app.gallery.hasPermission
import app.gallery.insertImageToMediaStore
import app.gallery.showResToast

class GalleryActivity : AppCompatActivity() {
    companion object {
        private const val FRAGMENT_BACK_STACK_NAME_GALLERY = "back_stack_state_gallery"
        private const val FRAGMENT_TAG_GALLERY = "tag_gallery_fragment"
        private const val FRAGMENT_TAG_PREVIEW_MEDIA = "fragment_preview_media"

        private const val PREVIEW_EXTRA_MEDIA = "extra_preview_media"
        private const val STATE_PENDING_URI = "state_pending_uri"
    }

    private var pendingUri: Uri? = null
    private val viewModel: GalleryViewModel by viewModels()
    private lateinit var rootView: View

    /**
     * viewModels() asks this factory when it first creates the view model, so starting the
     * activity without the spec extra throws an IllegalArgumentException from requireNotNull.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val spec = intent.getParcelableExtra<SelectionSpec>("com.oplus.microfiche.extra.SELECTION_SPEC")
        requireNotNull(spec) { "selection spec is null" }
        return MediaViewModelFactory.create(application, spec)
    }

    override fun onBackPressed() {
        // Only outside night mode, an open preview fragment restores the window colours before the
        // back press pops it.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
            supportFragmentManager
                .findFragmentByTag(FRAGMENT_TAG_PREVIEW_MEDIA)
                ?.run { if (this is MediaPreviewFragment) restoreWindowColors() }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
        rootView = findViewById(R.id.fragment_container)

        // The view model outlives configuration changes, so this one-time setup runs once per view
        // model; isLoaded records whether night mode was on at that first creation.
        if (!viewModel.isActive) {
            viewModel.isActive = true
            viewModel.isLoaded = (resources.configuration.uiMode
                    and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
        val manager = viewModel.selectionManager
        // Selection is restored before any fragment or observer reads the manager, so picks
        // survive process death.
        savedInstanceState?.run { manager.restoreState(this) }
        pendingUri = savedInstanceState?.getParcelable<Uri>(STATE_PENDING_URI)

        // After recreation the fragment manager restores its own fragments, so replacing here
        // would throw away a restored preview; commitNow adds the picker synchronously before the
        // observers below start.
        if (savedInstanceState == null) {
            supportFragmentManager.commitNow {
                setReorderingAllowed(true)
                replace(
                    R.id.fragment_container,
                    MediaPickerFragment::class.java,
                    null,
                    FRAGMENT_TAG_GALLERY
                )
            }
        }
        observeToasts()
        observeResult()
        observeCameraRequests()
        observeClicks()
        checkAndRequestPermission()
    }

    // Stays true unless state is saved for a later recreation
    private var clearCacheOnDestroy = true

    /**
     * Cache is cleared unless state was saved for recreation; for example, on rotation
     * onSaveInstanceState sets the flag false and isFinishing is false, so the cache is kept.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (clearCacheOnDestroy || isFinishing) {
            CacheCleaner.clear()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        clearCacheOnDestroy = false
        viewModel.selectionManager.saveState(outState)
        outState.putParcelable(STATE_PENDING_URI, pendingUri)
    }

    /**
     * Before Android 10 the write permission is requested; from Android 10 on the read permission
     * is requested.
     */
    private fun getRequiredPermission(): String {
        return if (isBeforeAndroid10()) Manifest.permission.WRITE_EXTERNAL_STORAGE
        else Manifest.permission.READ_EXTERNAL_STORAGE
    }

    /**
     * Launchers are registered as property initializers so registration happens before the
     * activity reaches STARTED, which the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { onPermissionResult(it) }

    private fun checkAndRequestPermission() {
        if (hasPermission(getRequiredPermission())) {
            observeAlbums()
        } else {
            permissionLauncher.launch(getRequiredPermission())
        }
    }

    private fun observeAlbums() {
        viewModel.albums.observe(this) { onAlbumsChanged(it) }
    }

    private fun onAlbumsChanged(albums: List<AlbumItem>) {
        viewModel.updateAlbums(albums)
    }

    private fun observeResult() {
        viewModel.sheetEvent.observe(this, EventObserver { deliverResult(it) })
    }

    private fun observeClicks() {
        // In single mode a click opens the sheet for that one media; otherwise a full preview is
        // pushed.
        viewModel.mediaClickEvent.observe(this, EventObserver {
            if (viewModel.isSingleMode()) {
                viewModel.showSheet(it.media)
            } else {
                showPreview(it)
            }
        })
    }

    private fun observeCameraRequests() {
        viewModel.dismissEvent.observe(this, EventObserver {
            // The inserted MediaStore entry is kept in pendingUri so that the camera callback,
            // even after recreation, knows which entry to return or delete; a null insert only
            // shows a toast.
            pendingUri = insertImageToMediaStore(this)
            pendingUri?.let { uri -> cameraLauncher.launch(uri) }
                ?: showResToast(R.string.nova_community_open_camera_failed)
        })
    }

    /**
     * On success the captured entry is returned as a one-item result; on cancel or failure the
     * empty entry is deleted, using the Bundle-based delete overload only from Android 11.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
        if (isSuccess) {
            deliverResult(PickResult(false, listOfNotNull(pendingUri)))
        } else {
            pendingUri?.run {
                if (isBeforeAndroid11()) {
                    contentResolver.delete(this, null, null)
                } else {
                    contentResolver.delete(this, null)
                }
            }
        }
    }

    private fun observeToasts() {
        viewModel.countEvent.observe(this, EventObserver { showMessage(it) })
    }

    private fun showMessage(@StringRes stringRes: Int) {
        showResToast(stringRes)
    }

    /**
     * When the user denied the request but the system still allows asking again, the activity
     * gives up with RESULT_CANCELED; when no rationale is due, as after a permanent denial, a
     * snackbar offers the settings page instead.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            observeAlbums()
        } else {
            if (shouldShowRequestPermissionRationale(getRequiredPermission())) {
                showResToast(R.string.nova_community_error_need_permission)
                finishWithResult(RESULT_CANCELED)
            } else {
                showPermissionRationale()
            }
        }
    }

    /**
     * LENGTH_INDEFINITE keeps the snackbar up until the user acts on it.
     */
    private fun showPermissionRationale() {
        Snackbar.make(rootView, R.string.nova_community_permission_read_rationale, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.nova_community_button_launch_permission_settings) {
                openAppSettings(this)
            }
            .show()
    }

    private fun openAppSettings(activity: AppCompatActivity) = activity.run {
        settingsLauncher.launch(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        })
    }

    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onSettingsResult(it) }

    /**
     * The result code is ignored; the permission is checked again, because the user may have
     * changed it in settings.
     */
    private fun onSettingsResult(result: ActivityResult) {
        if (hasPermission(getRequiredPermission())) {
            observeAlbums()
        } else {
            showResToast(R.string.nova_community_error_need_permission)
            finishWithResult(RESULT_CANCELED)
        }
    }

    /**
     * An empty pick counts as cancelled; otherwise the result writes itself into a fresh Intent
     * that is returned with RESULT_OK.
     */
    private fun deliverResult(result: PickResult) {
        result.run {
            if (medias.isEmpty()) {
                finishWithResult(RESULT_CANCELED)
            } else {
                val intent = writeToIntent(Intent())
                finishWithResult(RESULT_OK, intent)
            }
        }
    }

    private fun showPreview(event: MediaClickEvent) {
        val media = event.media
        // The preview replaces the picker and is added to the back stack, so a back press pops it
        // and restores the picker; the clicked media goes in the fragment arguments.
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(
                R.id.fragment_container,
                MediaPreviewFragment::class.java,
                bundleOf(
                    PREVIEW_EXTRA_MEDIA to media
                ),
                FRAGMENT_TAG_PREVIEW_MEDIA
            )
            addToBackStack(FRAGMENT_BACK_STACK_NAME_GALLERY)
        }
    }
}
