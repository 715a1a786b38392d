/*
 * Contract for a named, suspending transform that turns a bitmap and a target size into a bitmap.
 */
package app.image

import android.graphics.Bitmap
import sizing.Size

interface BitmapProcessor {
    val name: String
    suspend fun process(input: Bitmap, size: Size): Bitmap
}
