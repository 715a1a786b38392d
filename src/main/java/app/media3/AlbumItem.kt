/*
 * Represents one media-store album (bucket) with its cover URI, optional name and item count, and
 * passes it between components as a Parcelable. createColumnsIndex resolves column positions once
 * for a cursor. fromCursor is then called for each row with that index, and it picks the cover's
 * content table from the row's mime type. writeToParcel and CREATOR must keep the same field
 * order.
 */
package app.media3

import android.annotation.SuppressLint
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import app.base.BaseApp
import app.media4.getStorageVolumeFor
import app.media4.isBeforeAndroid10
import com.oplus.microfiche.R

data class AlbumItem(
    val bucketId: String,
    val coverUri: Uri,
    val _albumName: String?,
    val count: Long,
) : Parcelable {

    @SuppressLint("NewApi")
    fun resolveAlbumName(): String {
        // When no name was stored, falls back before Android 10 to the root-album string resource.
        // Later versions use the media-store volume name of the storage volume holding the cover,
        // then the same string.
        return _albumName ?: if (isBeforeAndroid10()) {
            BaseApp.instance.getString(albumRootNameId)
        } else {
            val context = BaseApp.instance
            context.getStorageVolumeFor(coverUri).mediaStoreVolumeName
                ?: context.getString(albumRootNameId)
        }
    }

    /**
     * A bucket id of "-1" is reserved for the combined bucket.
     */
    val isAllBucket: Boolean
        get() = bucketId == "-1"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.bucketId)
        parcel.writeParcelable(this.coverUri, flags)
        parcel.writeString(this._albumName)
        parcel.writeLong(this.count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        private val albumRootNameId = R.string.nova_community_album_root

        @JvmField
        val CREATOR: Parcelable.Creator<AlbumItem> = object : Parcelable.Creator<AlbumItem> {
            // Reads fields in writeToParcel order; bucketId and coverUri are asserted non-null, so
            // nulls there throw.
            override fun createFromParcel(source: Parcel): AlbumItem {
                return AlbumItem(
                    source.readString()!!,
                    source.readParcelable<Uri>(AlbumItem::class.java.classLoader)!!,
                    source.readString(),
                    source.readLong()
                )
            }

            override fun newArray(size: Int): Array<AlbumItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * getColumnIndex gives -1 for a column the cursor lacks, such as "count" when the query
         * did not project it.
         */
        fun createColumnsIndex(cursor: Cursor): AlbumColumnsIndex {
            return AlbumColumnsIndex(
                cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID),
                cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID),
                cursor.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE),
                cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME),
                cursor.getColumnIndex("count")
            )
        }

        private fun buildContentUri(cursor: Cursor, columnsIndex: AlbumColumnsIndex): Uri {
            val id = cursor.getLong(columnsIndex.id)
            val mimeType = cursor.getString(columnsIndex.mimeType)
            // Image types map to the images table, video to the video table, and anything else,
            // including null, to the generic files table. The row id is appended, so id 42 with
            // "video/mp4" gives .../video/media/42.
            val contentUri = if (MediaItem.isImage(mimeType)) {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else if (MediaItem.isVideo(mimeType)) {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Files.getContentUri("external")
            }
            return ContentUris.withAppendedId(contentUri, id)
        }

        fun fromCursor(cursor: Cursor, columnsIndex: AlbumColumnsIndex): AlbumItem {
            val bucketId = cursor.getString(columnsIndex.bucketId)
            val cover = buildContentUri(cursor, columnsIndex)
            val name = cursor.getString(columnsIndex.displayName)
            // The count column is read only before Android 10; later versions get 0 here.
            val count = if (isBeforeAndroid10()) {
                cursor.getLong(columnsIndex.count)
            } else {
                0
            }
            return AlbumItem(bucketId, cover, name, count)
        }
    }
}
