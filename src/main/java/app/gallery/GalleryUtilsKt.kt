/*
 * Builds the gallery's RecyclerView adapters and inserts a new image row into MediaStore.
 * createGalleryAdapter wraps a media adapter in a ConcatAdapter, adding an optional toggle header
 * and, for paged adapters, a load-state footer. insertImageToMediaStore names the new row with
 * createImageFileName.
 */
package app.gallery

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.gallery.ui.GalleryAdapter
import app.gallery.ui.SwitchDelegate
import app.media3.MediaItem
import app.media4.isBeforeAndroid10
import gallery.GalleryViewModel
import gallery.MediaViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

inline fun isCameraAvailable(context: Context): Boolean =
    context.applicationContext.packageManager
        .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

inline fun RecyclerView.Adapter<MediaViewHolder>.createGalleryAdapter(
    noinline onSwitch: (() -> Unit)? = null,
    switchDelegate: SwitchDelegate? = null,
    noinline onRetry: (() -> Unit)? = null,
): ConcatAdapter =
    if (this is app.gallery.ui.PagedMediaAdapter) {
        // withLoadStateFooter yields a ConcatAdapter of the media and then the footer, and a null
        // onRetry becomes a no-op. Inserting the toggle at index 0 gives the order toggle, media,
        // footer.
        this
            .withLoadStateFooter(app.gallery.ui.LoadStateAdapter(onRetry ?: {}))
            .also { concatAdapter ->
                onSwitch?.let {
                    concatAdapter.addAdapter(0, app.gallery.ui.ToggleAdapter(it, switchDelegate))
                }
            }
    } else {
        // Without paging, a non-null onSwitch gives toggle then media, and a null onSwitch gives a
        // ConcatAdapter holding only this adapter.
        onSwitch?.let { app.gallery.ui.ToggleAdapter(it, switchDelegate) }?.let {
            ConcatAdapter(
                it,
                this,
            )
        }
            ?: ConcatAdapter(this)
    }

inline fun createViewModelAdapter(
    galleryViewModel: GalleryViewModel,
    noinline onMediaClick: (MediaItem, MediaViewHolder) -> Unit,
): GalleryAdapter =
    if (isBeforeAndroid10()) {
        GalleryAdapter(onMediaClick, galleryViewModel)
    } else {
        GalleryAdapter(onMediaClick, galleryViewModel)
    }

internal fun insertImageToMediaStore(context: Context): Uri? {
    // Above P, the collection comes from VOLUME_EXTERNAL; older releases use the legacy
    // EXTERNAL_CONTENT_URI.
    val collection = if (Build.VERSION.SDK_INT >
        Build.VERSION_CODES.P
    ) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
    val contentValues =
        ContentValues().apply {
            put(
                MediaStore.Images.Media.DISPLAY_NAME,
                createImageFileName(),
            )
            put(
                MediaStore.Images.Media.DESCRIPTION,
                "This picture was taken by Acme community",
            )
        }
    // Returns the new row's content Uri, or null when the resolver cannot insert it.
    return context.contentResolver.insert(collection, contentValues)
}

private fun createImageFileName(): String {
    // Quoted text in the pattern is literal, so the name is the prefix, then the date and time to
    // the second, then .jpg. Two calls within the same second produce the same name.
    val timeStamp =
        SimpleDateFormat("'COMMUNITY_IMG_'yyyyMMdd_HHmmss'.jpg'", Locale.getDefault())
            .format(Date())
    return "$timeStamp"
}
