package app.media5

import android.provider.MediaStore

/**
 * Names of MediaStore columns whose availability depends on the platform version.
 */
object ColumnNameProvider {
    // MediaColumns.DURATION exists from Android 10; before it only the video table had one.
    fun durationColumn(): String = MediaStore.Video.VideoColumns.DURATION
}
