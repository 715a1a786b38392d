/*
 * Wraps a LocalAttachment in an Attachment; DEFAULT is built from empty Uris.
 */
package app.model

import android.net.Uri

val DEFAULT = LocalAttachment(1, Uri.EMPTY, Uri.EMPTY, 0, 0).create()

fun LocalAttachment.create(): Attachment {
    return Attachment(this, false)
}
