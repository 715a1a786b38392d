/*
 * Parcelable pair of a circle id and an exit time, compared and hashed over both fields. The two
 * longs are written and read back in the same order, and CREATOR is the static entry point
 * Android's parcel code looks up.
 */
package bean

import android.os.Parcel
import android.os.Parcelable

class CircleFollowingBean(
    val circleId:Long,
    val exitCircleTime:Long
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CircleFollowingBean) return false

        if (circleId != other.circleId) return false
        if (exitCircleTime != other.exitCircleTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = circleId.hashCode()
        result = 31 * result + exitCircleTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "CircleFollowingBean(circleId=$circleId, exitCircleTime=$exitCircleTime)"
    }

    /**
     * circleId goes first and exitCircleTime second, and createFromParcel reads them back by
     * position, so this order must not change.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(circleId)
        out.writeLong(exitCircleTime)
    }

    class CircleFollowingBeanCreator : Parcelable.Creator<CircleFollowingBean>{
        override fun createFromParcel(parcel: Parcel): CircleFollowingBean {
            return CircleFollowingBean(
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CircleFollowingBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CircleFollowingBean> = CircleFollowingBeanCreator()
    }
}
