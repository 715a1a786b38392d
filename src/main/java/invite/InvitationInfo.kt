/*
 * Holds a user's invitation code, use counts, message and invited records as a Parcelable that
 * Gson fills from the SerializedName JSON keys. The parcel holds the scalar fields in a fixed
 * order, then the record count, then each record inline via InvitedRecord.writeToParcel. CREATOR
 * reads in that same order, so the two must change together. Equality and hashing cover all five
 * properties, including the records list.
 */
package invite

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * User invitation information.
 *
 * @property code Invitation code
 * @property used Used times of the invitation
 * @property max Total available times of the invitation
 * @property message Tips of invite times.
 * @property records Invited records
 */
class InvitationInfo(
    @SerializedName("code")
    val code: String,
    @SerializedName("usedTime")
    val used: Int,
    @SerializedName("totalTimes")
    val max: Int,
    @SerializedName(value = "inviteTimeMessage")
    val message: String,
    @SerializedName(value = "list")
    val records: List<InvitedRecord>
) : Parcelable {
    /**
     * Aliases named after the JSON keys, returning the same values as the constructor properties.
     */
    val usedTime: Int get() = used
    val totalTimes: Int get() = max
    val inviteTimeMessage: String get() = message

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvitationInfo) return false
        // The records comparison is list equality, so it depends on order and on
        // InvitedRecord.equals.
        return code == other.code && used == other.used &&
                max == other.max &&
                message == other.message &&
                records == other.records
    }

    override fun hashCode(): Int {
        // Combines the same fields as equals with multiplier 31, so equal objects hash equally.
        var result = code.hashCode()
        result = result * 31 + used.hashCode()
        result = result * 31 + max.hashCode()
        result = result * 31 + message.hashCode()
        result = result * 31 + records.hashCode()
        return result
    }

    override fun toString(): String =
        "InvitationInfo(code=$code, used=$used, max=$max, message=$message, " +
                "records=$records)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(code)
            writeInt(used)
            writeInt(max)
            writeString(message)
            writeInt(records.size)
            // Records carry no type marker, so the reader must know each entry is an
            // InvitedRecord.
            records.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<InvitationInfo> {

        override fun createFromParcel(source: Parcel): InvitationInfo {
            // Throws NullPointerException if the parcel holds a null string at this position.
            val code = source.readString()!!
            val used = source.readInt()
            val max = source.readInt()
            val message = source.readString()!!
            val records = mutableListOf<InvitedRecord>()
            // The count precedes the records. For example, a size of 2 reads two consecutive
            // InvitedRecord blocks.
            val size = source.readInt()
            repeat(size) {
                records.add(InvitedRecord.CREATOR.createFromParcel(source))
            }
            return InvitationInfo(
                code = code,
                used = used,
                max = max,
                message = message,
                records = records
            )
        }

        /**
         * Returns an array of nulls of the requested length, as the Creator contract requires.
         */
        override fun newArray(size: Int): Array<InvitationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
