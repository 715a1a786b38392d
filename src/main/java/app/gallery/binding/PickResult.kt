/*
 * Carries the picked media Uris and whether originals were chosen. It moves them in and out of an
 * Intent under two extra keys, so fromIntent reads back what writeToIntent writes.
 */
package app.gallery.binding

import android.content.Intent
import android.net.Uri

/**
 * Data of media pick result.
 */
data class PickResult(
    val original: Boolean,
    val medias: List<Uri>
) {
    companion object ResultParser {
        fun fromIntent(intent: Intent): PickResult? {
            val isOriginal = intent.getBooleanExtra(
                "com.oplus.microfiche.extra.SELECT_ORIGINAL", false
            )
            val urlList = intent.getParcelableArrayListExtra<Uri>("com.oplus.microfiche.extra.MEDIA_LIST")
            // A missing media list yields null, while a missing original flag defaults to false.
            return if (urlList == null) null else PickResult(isOriginal, urlList)
        }
    }

    /**
     * Write result to intent.
     */
    fun writeToIntent(intent: Intent): Intent {
        intent.putExtra("com.oplus.microfiche.extra.SELECT_ORIGINAL", original)
        // Wrapped in an ArrayList because this extra accepts only ArrayList.
        intent.putParcelableArrayListExtra("com.oplus.microfiche.extra.MEDIA_LIST", ArrayList(medias))
        return intent
    }
}
