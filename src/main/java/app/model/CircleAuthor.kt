/*
 * Holds a comment's or reply's comment count and like count, filled by Gson and carried through a
 * Parcel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Counters of a comment or reply.
 */
data class CircleAuthor(
    @SerializedName("commentCount") var commentCount: Int = 0,
    @SerializedName("praiseCount") var praiseCount: Int = 0
) : Parcelable {
    // The like line reads the count that a like steps.
    var likeCount: Int
        get() = praiseCount
        set(value) { praiseCount = value }

    override fun describeContents() = 0

    /**
     * Fields go out in the same order that createFromParcel reads them back; likeCount is not
     * written because it is praiseCount.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(commentCount)
        out.writeInt(praiseCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CircleAuthor> = object : Parcelable.Creator<CircleAuthor> {
            override fun createFromParcel(parcel: Parcel) =
                CircleAuthor(parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<CircleAuthor?> = arrayOfNulls(size)
        }
    }
}
