/*
 * Wraps a post attachment's local info together with optional upload results and observable UI
 * flags, and flattens it into an Android Parcel. Equality and hashing use only
 * localAttachmentInfo, so two Attachments with equal local info match in sets and list lookups
 * whatever results they carry. writeToParcel and AttachmentCreator must agree on field order:
 * local info, the uploading flag, then image, DTO and video, each behind a 1/0 presence int. The
 * companion builds fresh Attachments from Uris and exposes CREATOR for Parcelable lookup.
 */
package app.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import oss.model.ImageResult
import oss.model.VideoResult

/**
 * 帖子中的附件
 */
class Attachment(
    val localAttachmentInfo: LocalAttachment,
    private val uploading: Boolean = false,
    var imageResult: ImageResult? = null,
    val attachmentInfoDTO: AttachmentInfo? = null,
    var videoResult: VideoResult? = null
) : Parcelable {
    /**
     * Seeded from the constructor flag; this and the other observable flags are not parcelled, so
     * retryEnabled and the visibility flags come back false after a round trip.
     */
    val uploadingState = ObservableBoolean(uploading)
    val retryEnabled = ObservableBoolean(false)
    // 预览文件是否存在
    val previewVisible = ObservableBoolean(false)
    // loading 是否可见
    val progressVisible = ObservableBoolean(false)
    // 预览文件是否存在且加载失败
    val errorVisible = ObservableBoolean(false)

    override fun equals(other: Any?): Boolean {
        return if (other is Attachment) {
            this.localAttachmentInfo == other.localAttachmentInfo
        } else {
            false
        }
    }

    override fun hashCode() = localAttachmentInfo.hashCode()

    override fun describeContents() = 0

    /**
     * Writes the constructor's uploading value, not the current value of uploadingState.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        localAttachmentInfo.writeToParcel(out, flags)
        out.writeInt(if (uploading) 1 else 0)
        // Each nullable part gets a presence int first, so the reader knows whether a payload
        // follows; with no image only 0 is written, and the next int read is the DTO flag.
        if (imageResult != null) {
            out.writeInt(1)
            imageResult?.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (attachmentInfoDTO != null) {
            out.writeInt(1)
            attachmentInfoDTO.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (videoResult != null) {
            out.writeInt(1)
            videoResult?.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    class AttachmentCreator : Parcelable.Creator<Attachment> {
        override fun newArray(size: Int) = arrayOfNulls<Attachment>(size)

        override fun createFromParcel(parcel: Parcel): Attachment {
            val localAttachmentInfo = LocalAttachment.CREATOR.createFromParcel(parcel)
            // Reads must mirror writeToParcel's order exactly; one mismatch shifts every later
            // field.
            val uploading = parcel.readInt() != 0
            val imageResult = if (parcel.readInt() != 0)
                ImageResult.CREATOR.createFromParcel(parcel)
            else
                null
            var attachmentInfoDTO: AttachmentInfo? = null
            if (parcel.readInt() != 0) {
                attachmentInfoDTO = AttachmentInfo.CREATOR.createFromParcel(parcel)
            }
            var videoResult: VideoResult? = null
            if (parcel.readInt() != 0) {
                videoResult = VideoResult.CREATOR.createFromParcel(parcel)
            }
            return Attachment(
                localAttachmentInfo,
                uploading,
                imageResult,
                attachmentInfoDTO,
                videoResult
            )
        }
    }

    companion object {
        /**
         * A null uri becomes Uri.EMPTY, so the result never holds a null Uri; no results or DTO
         * are attached.
         */
        fun create(uri: Uri? = null, attachmentType: Int = 1) = Attachment(
            LocalAttachment(
                attachmentType,
                Uri.EMPTY,
                uri ?: Uri.EMPTY,
                0,
                0
            )
        )

        /**
         * One Attachment per Uri, in input order, each with the default attachmentType; an empty
         * list gives an empty list.
         */
        fun createList(uris: List<Uri>): List<Attachment> {
            val attachments = ArrayList<Attachment>()
            for (perUri in uris) {
                attachments.add(create(perUri))
            }
            return attachments
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Attachment> = AttachmentCreator()
    }
}
