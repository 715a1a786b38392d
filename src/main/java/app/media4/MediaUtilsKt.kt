/*
 * Helpers for a media picker. They format clip lengths, build a combined album, pack query options
 * into a ContentResolver Bundle, pick the done-button label and check the SDK level. They also
 * build a check-change listener that updates the view model's selection and enforces its maximum
 * media count.
 */
package app.media4

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.CompoundButton
import app.media3.AlbumItem
import app.media3.MediaItem
import com.oplus.microfiche.R
import com.oplus.microfiche.internal.widget.Checkable
import com.oplus.microfiche.internal.widget.CheckableButton
import gallery.GalleryViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formatting epoch millis in UTC makes the Date read as elapsed time with no local offset. Minutes
 * wrap after an hour, so 3,725,000 ms (62 min 5 s) gives "02:05".
 */
private val durationDateFormat: DateFormat = SimpleDateFormat("mm:ss", Locale.ROOT)
    .apply { timeZone = TimeZone.getTimeZone("UTC") }

fun formatDuration(millis: Long): String {
    return durationDateFormat.format(Date(millis))
}

/**
 * The combined album has id "-1" and takes its cover from the first album, or an empty Uri when
 * the list is empty. Its count is the sum of all counts, so albums of 3 and 5 give 8.
 */
fun buildAllAlbum(albums: List<AlbumItem>): AlbumItem {
    return AlbumItem("-1", albums.firstOrNull()?.coverUri ?: Uri.parse(""), "All", albums.sumOf { it.count })
}

internal fun createQueryArgs(
    selection: String?,
    selectionArgs: Array<String>?,
    sortOrder: String?,
    pageOffset: Int?,
    pageLimit: Int?
): Bundle? {
    // When every argument is null, no Bundle is built and null is returned.
    if (selection == null && selectionArgs == null && sortOrder == null && pageOffset == null && pageLimit == null) {
        return null
    }
    val queryArgs = Bundle()
    // Each non-null value goes under its own ContentResolver query key, and null values are left
    // out of the Bundle.
    selection?.let { queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, it) }
    selectionArgs?.let { queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, it) }
    sortOrder?.let { queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, it) }
    pageOffset?.let { queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, it) }
    pageLimit?.let { queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, it) }
    return queryArgs
}

/**
 * A count of zero uses the plain string. Otherwise the selected and maximum counts fill the
 * format, as in 2 and 9.
 */
internal fun Context.getDoneButtonText(selectedCount: Int, maxCount: Int): String {
    return if (selectedCount == 0) {
        getString(R.string.nova_community_button_done_empty)
    } else {
        getString(R.string.nova_community_button_done_selected, selectedCount, maxCount)
    }
}

fun isBeforeAndroid10(): Boolean {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
}

fun isBeforeAndroid11(): Boolean {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.R
}

internal fun createSelectionListener(viewModel: GalleryViewModel, mediaItem: MediaItem): (CompoundButton, Boolean) -> Unit = { buttonView: CompoundButton, isChecked: Boolean ->
    if (isChecked) {
        // The limit is checked before selecting, so with 9 of 9 selected a further check is
        // refused. The box is then unchecked without firing the listener, which would otherwise
        // deselect the item.
        if (viewModel.selectionManager.selectedCount >= viewModel.selectionSpec.maxMediaCount) {
            viewModel.setCount(R.string.nova_community_media_selected_limit)
            // Revert the check state
            if (buttonView is Checkable) {
                (buttonView as Checkable).setCheckedWithoutListener(false, false)
            }
        } else {
            // After selecting, a CheckableButton shows the item's order as reported by the view
            // model.
            viewModel.selectionManager.select(mediaItem)
            if (buttonView is CheckableButton) {
                (buttonView as CheckableButton).setCheckedOrder(viewModel.getCheckedOrder(mediaItem))
            }
        }
    } else {
        viewModel.selectionManager.deselect(mediaItem)
    }
}
