/*
 * Cursor source that runs a content resolver query with fixed uri, projection and arguments each
 * time it is opened; every call shares the one cancellation signal created with the instance.
 */
package app.media4

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal

class ResolverCursorSource internal constructor(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val projection: Array<String>?,
    private val queryArgs: Bundle?
) : CursorSource {
    private val cancellationSignal = CancellationSignal()
    override fun openCursor(): Cursor? {
        return resolver.query(uri, projection, queryArgs, cancellationSignal)
    }
}
