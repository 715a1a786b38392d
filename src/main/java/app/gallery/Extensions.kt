/*
 * Gallery helpers for permission checks, self-showing toasts, Glide loading into an ImageView, a
 * Flow of selected keys, and finishing an activity with a result. selectedMediasFlow turns the
 * callback-based MediasObserver into a Flow: collecting the flow registers the observer, and
 * ending collection unregisters it.
 */
package app.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.oplus.microfiche.R
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ui.selection.MediaViewModel
import ui.selection.SelectionTracker

inline fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) ==
        PackageManager.PERMISSION_GRANTED

inline fun Context.showResToast(
    @StringRes resId: Int,
    duration: Int = Toast.LENGTH_SHORT,
): Toast = Toast.makeText(this, resId, duration).also(Toast::show)

inline fun Context.showTextToast(
    text: CharSequence,
    duration: Int = Toast.LENGTH_SHORT,
): Toast = Toast.makeText(this, text, duration).also(Toast::show)

inline fun ImageView.loadImage(
    uri: Uri,
    isGif: Boolean = false,
) {
    // With isGif set, asBitmap makes Glide decode a still bitmap instead of an animated drawable.
    val requestBuilder = if (isGif) {
        Glide.with(this)
            .asBitmap()
            .load(uri)
    } else {
        Glide.with(this)
            .load(uri)
    }
    // RESOURCE keeps only the decoded, transformed image in the disk cache, not the source data.
    requestBuilder
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .placeholder(R.drawable.ic_album_placeholder)
        .into(this)
}

fun <K> MediaViewModel<K>.selectedMediasFlow(): Flow<List<K>> =
    callbackFlow {
        val observer = MediasObserver<K>(this, this@selectedMediasFlow)
        registerObserver(observer)
        // Suspends until the collector cancels, then unregisters the observer so it does not
        // outlive collection.
        awaitClose {
            unregisterObserver(observer)
        }
    }

private class MediasObserver<K>(
    private val channel: SendChannel<List<K>>,
    private val viewModel: MediaViewModel<K>,
) : SelectionTracker.SelectionObserver<K>() {
    /**
     * An item toggle reuses onSelectionStarted, so every change sends the whole current selection
     * rather than only what changed.
     */
    override fun onItemStateChanged(key: K, selected: Boolean) = onSelectionStarted()

    override fun onSelectionStarted() {
        // trySend never suspends; if the channel is full or closed, that snapshot is dropped.
        channel.trySend(viewModel.selectedItems().toList())
    }
}

inline fun Activity.finishWithResult(
    resultCode: Int,
    intent: Intent? = null,
) {
    if (intent == null) {
        setResult(resultCode)
    } else {
        setResult(resultCode, intent)
    }
    finish()
}
