/*
 * Records which editor item holds focus (index, default -1) and its selection start and end,
 * logging every update and surviving Parcel round trips.
 */
package app.article

import android.os.Parcel
import android.os.Parcelable
import app.util.AppLogger

data class FocusInfo(var index: Int = -1, var start: Int = 0, var end: Int = 0) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FocusInfo> = FocusInfoCreator()
    }

    fun updateInfo(newIndex: Int, newStart: Int, newEnd: Int) {
        index = newIndex
        start = newStart
        end = newEnd
        AppLogger.debugWithTag("FocusInfo", "updateInfo -> $index $start $end")
    }

    /**
     * Leaves index unchanged and moves only the selection bounds, e.g. a cursor move within the
     * same item.
     */
    fun updateCursorPos(newStart: Int, newEnd: Int) {
        start = newStart
        end = newEnd
        AppLogger.debugWithTag("FocusInfo", "updateCursorPos -> $start $end")
    }

    override fun describeContents(): Int = 0

    /**
     * The write order index, start, end must match the reads in FocusInfoCreator.createFromParcel,
     * or the values come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(start)
        parcel.writeInt(end)
    }

    class FocusInfoCreator : Parcelable.Creator<FocusInfo> {
        override fun createFromParcel(parcel: Parcel): FocusInfo {
            val index = parcel.readInt()
            val start = parcel.readInt()
            val end = parcel.readInt()
            // Rebuilds through the constructor, so nothing is logged on restore, unlike
            // updateInfo.
            return FocusInfo(index, start, end)
        }

        override fun newArray(size: Int): Array<FocusInfo?> {
            return arrayOfNulls(size)
        }
    }
}
