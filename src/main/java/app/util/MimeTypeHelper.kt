package app.util

import android.webkit.MimeTypeMap

object MimeTypeHelper {
    /** "image/png" gives "png"; an unknown or null type gives null. */
    fun getExtensionFromMimeType(mimeType: String?): String? =
        mimeType?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
}
