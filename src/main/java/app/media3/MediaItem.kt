/*
 * Represents one media-store image or video row, built from a cursor and passed between components
 * as a Parcelable. createColumnsIndex resolves column positions once, then fromCursor reads each
 * field through its own guarded reader. A failing column logs an error and yields a fallback (-1
 * or an empty string) instead of aborting the row. If no uri is given, the constructor derives it
 * from the id and mime type. The companion's mime-type checks are also used by AlbumItem.
 */
package app.media3

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import app.media4.isBeforeAndroid10
import app.media5.ColumnNameProvider
import app.util.AppLogger

data class MediaItem(
    @JvmField val id: Long,
    @JvmField val bucketId: String,
    @JvmField val displayName: String?,
    @JvmField val mimeType: String?,
    @JvmField val size: Long,
    @JvmField val duration: Long,
    @JvmField val uri: Uri = if (isVideo(mimeType)) {
        /**
         * Video mime types get a video-table URI, while everything else, including null or unknown
         * types, is addressed in the images table; for example, id 7 with "image/png" gives
         * .../images/media/7.
         */
        ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
    } else ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
) : Parcelable {

    val isGif get() = isGif(mimeType)

    val isVideo get() = isVideo(mimeType)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeString(this.bucketId)
        parcel.writeString(this.displayName)
        parcel.writeString(this.mimeType)
        parcel.writeLong(this.size)
        parcel.writeLong(this.duration)
        parcel.writeParcelable(this.uri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MediaItem> = object : Parcelable.Creator<MediaItem> {
            // Reads in writeToParcel order; bucketId and uri are asserted non-null, and the stored
            // uri is passed explicitly so it is not derived again.
            override fun createFromParcel(source: Parcel): MediaItem {
                return MediaItem(
                    source.readLong(),
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readLong(),
                    source.readLong(),
                    source.readParcelable<Uri>(MediaItem::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<MediaItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The duration column name comes from ColumnNameProvider instead of a fixed MediaStore
         * constant. A missing column yields index -1, and the readers below turn a resulting
         * exception into a fallback value.
         */
        fun createColumnsIndex(cursor: Cursor): MediaColumnsIndex {
            return MediaColumnsIndex(
                cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID),
                cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID),
                cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME),
                cursor.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE),
                cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE),
                cursor.getColumnIndex(ColumnNameProvider.durationColumn())
            )
        }

        private fun readDuration(cursor: Cursor, columnsIndex: MediaColumnsIndex): Long {
            // Before Android 10 the duration is never read and is always -1; from Android 10 on, a
            // failed read also gives -1.
            return if (isBeforeAndroid10()) {
                -1
            } else {
                try {
                    cursor.getLong(columnsIndex.duration)
                } catch (e: Exception) {
                    AppLogger.errorWithThrowable("MediaItem", "Read video duration error", e)
                    -1
                }
            }
        }

        /**
         * Falls back to "", which isImage and isVideo both reject, so the default uri then points
         * into the images table.
         */
        private fun readMimeType(cursor: Cursor, columnsIndex: MediaColumnsIndex): String {
            return try {
                cursor.getString(columnsIndex.mimeType)
            } catch (e: Exception) {
                AppLogger.errorWithThrowable("MediaItem", "Read media mime-type error", e)
                ""
            }
        }

        /**
         * Falls back to "" when the name cannot be read.
         */
        private fun readDisplayName(cursor: Cursor, columnsIndex: MediaColumnsIndex): String {
            return try {
                cursor.getString(columnsIndex.displayName)
            } catch (e: Exception) {
                AppLogger.errorWithThrowable("MediaItem", "Read media id error", e)
                ""
            }
        }

        /**
         * Falls back to -1 when the size cannot be read.
         */
        private fun readSize(cursor: Cursor, columnsIndex: MediaColumnsIndex): Long {
            return try {
                cursor.getLong(columnsIndex.size)
            } catch (e: Exception) {
                AppLogger.errorWithThrowable("MediaItem", "Read media size error", e)
                -1
            }
        }

        /**
         * Falls back to "" when the bucket id cannot be read.
         */
        private fun readBucketId(cursor: Cursor, columnsIndex: MediaColumnsIndex): String {
            return try {
                cursor.getString(columnsIndex.bucketId)
            } catch (e: Exception) {
                AppLogger.errorWithThrowable("MediaItem", "Read media bucketId error", e)
                ""
            }
        }

        /**
         * Falls back to -1; that value is then appended as the id of the default uri.
         */
        private fun readId(cursor: Cursor, columnsIndex: MediaColumnsIndex): Long {
            return try {
                cursor.getLong(columnsIndex.id)
            } catch (e: Exception) {
                AppLogger.errorWithThrowable("MediaItem", "Read media id error", e)
                -1
            }
        }

        /**
         * These are prefix checks, so "image/jpeg" counts as an image, while null or "" count as
         * neither.
         */
        fun isImage(mimeType: String?) = mimeType?.startsWith("image") ?: false

        fun isVideo(mimeType: String?) = mimeType?.startsWith("video") ?: false

        /**
         * Exact, case-sensitive match, so only "image/gif" counts.
         */
        fun isGif(mimeType: String?) = mimeType == "image/gif"

        /**
         * Omits uri, so the default derived from the id and mime type just read is used.
         */
        fun fromCursor(cursor: Cursor, columnsIndex: MediaColumnsIndex): MediaItem {
            val id = readId(cursor, columnsIndex)
            val bucketId = readBucketId(cursor, columnsIndex)
            val displayName = readDisplayName(cursor, columnsIndex)
            val mimeType = readMimeType(cursor, columnsIndex)
            val size = readSize(cursor, columnsIndex)
            val duration = readDuration(cursor, columnsIndex)
            return MediaItem(id, bucketId, displayName, mimeType, size, duration)
        }
    }
}
