/*
 * Holds six activity counts for a user. Gson fills it from the JSON keys named in the annotations,
 * and it is passed between Android components as a Parcelable. Every count defaults to 0.
 * writeToParcel and the private Parcel constructor must keep the same six-int order; likedCount
 * goes last and comes from the key praisedCount.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * threadCount is the only var, so it is the only count callers can change after construction.
 * Because equals and hashCode read it, changing it while the object is a hash-set element or map
 * key leaves it in the wrong bucket.
 */
class UserStatistics(
    @SerializedName(value = "threadCount")
    var threadCount: Int = 0,
    @SerializedName(value = "commentCount")
    val commentCount: Int = 0,
    @SerializedName(value = "likeCount")
    val likeCount: Int = 0,
    @SerializedName(value = "followingCount")
    val followingCount: Int = 0,
    @SerializedName(value = "followerCount")
    val followerCount: Int = 0,
    @SerializedName(value = "praisedCount")
    val likedCount: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserStatistics> = object : Parcelable.Creator<UserStatistics> {

            override fun createFromParcel(parcel: Parcel) = UserStatistics(parcel = parcel)

            override fun newArray(size: Int) = arrayOfNulls<UserStatistics?>(size = size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(threadCount)
        out.writeInt(commentCount)
        out.writeInt(likeCount)
        out.writeInt(followingCount)
        out.writeInt(followerCount)
        out.writeInt(likedCount)
    }

    /**
     * The ints are read back positionally, so they must follow the order used in writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        threadCount = parcel.readInt(),
        commentCount = parcel.readInt(),
        likeCount = parcel.readInt(),
        followingCount = parcel.readInt(),
        followerCount = parcel.readInt(),
        likedCount = parcel.readInt())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserStatistics) return false

        if (threadCount != other.threadCount) return false

        if (commentCount != other.commentCount) return false

        if (likeCount != other.likeCount) return false

        if (followingCount != other.followingCount) return false

        if (followerCount != other.followerCount) return false

        if (likedCount != other.likedCount) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next count. With threadCount 1 and all
        // other counts 0, the result is 31^5 = 28629151, while all zeros give 0.
        var n = threadCount.hashCode()

        n = 31 * n + commentCount.hashCode()

        n = 31 * n + likeCount.hashCode()

        n = 31 * n + followingCount.hashCode()

        n = 31 * n + followerCount.hashCode()

        n = 31 * n + likedCount.hashCode()

        return n
    }

    override fun toString() = "UserStatistics(threadCount=$threadCount, commentCount=$commentCount, likeCount=$likeCount, followingCount=$followingCount, followerCount=$followerCount, likedCount=$likedCount)"
}
