package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PollOption(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val text: String?,
    @SerializedName("attachments")
    val attachmentId: Long?,
    @SerializedName("sort")
    val order: Int,
    @SerializedName("polled")
    private val _voted: Int,
    @SerializedName("vote")
    val votesCount: Int,
    @SerializedName("rate")
    val ratio: Int
) : Parcelable {

    /**
     * Divides the raw ratio by 100, e.g. 4250 gives 42.5F.
     */
    fun getRatioPercent(): Float = ratio / 100F

    /**
     * Voted only when the raw value is exactly 1. Any other value means not voted.
     */
    private val isVoted: Boolean
        get() = _voted == 1

    /**
     * False for null, empty or whitespace-only text.
     */
    fun hasText() = text?.isNotBlank() == true

    /**
     * Disabled once the poll has ended, or when the user voted for some other option. The option
     * the user chose stays enabled.
     */
    fun isDisabledFor(pollState: ArticleState) =
        pollState.isEnded || (pollState.hasVoted && !isVoted)

    /**
     * Null when the state has no attachments or none has this option's attachment id.
     */
    fun find(pollState: ArticleState): AttachmentInfo? = pollState.attachmentInfo
            ?.find { it.attachId == attachmentId }

    fun hasMatchingOption(pollState: ArticleState) =
            find(pollState) != null

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollOption) return false

        if (id != other.id) return false
        if (text != other.text) return false
        if (attachmentId != other.attachmentId) return false
        if (order != other.order) return false
        if (_voted != other._voted) return false
        if (votesCount != other.votesCount) return false
        if (ratio != other.ratio) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (attachmentId?.hashCode() ?: 0)
        result = 31 * result + order
        result = 31 * result + _voted
        result = 31 * result + votesCount
        result = 31 * result + ratio
        return result
    }

    override fun toString(): String {
        return "PollOption(id=$id, text=$text, attachmentId=$attachmentId, order=$order, " +
            "_voted=$_voted, votesCount=$votesCount, ratio=$ratio)"
    }

    /**
     * Field order here must match createFromParcel exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(text)
        // An int marker precedes the attachment id. A 0 marker means null and no long follows,
        // while a 1 marker is followed by the long.
        if (attachmentId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(attachmentId)
        }
        out.writeInt(order)
        out.writeInt(_voted)
        out.writeInt(votesCount)
        out.writeInt(ratio)
    }

    class PollOptionCreator : Parcelable.Creator<PollOption> {
        override fun createFromParcel(parcel: Parcel): PollOption {
            // The arguments read the fields in the order writeToParcel wrote them.
            return PollOption(
                    id = parcel.readLong(),
                    text = parcel.readString(),
                    attachmentId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    order = parcel.readInt(),
                    _voted = parcel.readInt(),
                    votesCount = parcel.readInt(),
                    ratio = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PollOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollOption> = PollOptionCreator()
    }
}
