/*
 * Holds a rank entry with an optional highlighted user. It is passed between Android components as
 * a Parcelable, and the toJoinCharts extensions build it with the defaults of 100 for
 * speciallyCount and 0 for totalInvite. The private Parcel constructor reads rank, speciallyCount,
 * speciallyUser, totalInvite and codeType in the order writeToParcel writes them, so changing one
 * side alone shifts every later field. equals and hashCode compare all five fields, including the
 * two private ones.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * codeType is private and read only through isGeneral and isOfficial, so any value other than 1 or
 * 2 makes both return false.
 */
class JoinCharts(
    val rank: Long,
    val speciallyCount: Long = 100L,
    val speciallyUser: String? = null,
    private val totalInvite: Long = 0L,
    private val codeType: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JoinCharts> {
            override fun createFromParcel(parcel: Parcel) = JoinCharts(parcel = parcel)

            override fun newArray(size: Int) = arrayOfNulls<JoinCharts>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(rank)
        out.writeLong(speciallyCount)
        // writeString accepts null, and readString in the Parcel constructor returns it as null,
        // so a missing speciallyUser survives the round trip.
        out.writeString(speciallyUser)
        out.writeLong(totalInvite)
        out.writeInt(codeType)
    }

    fun isGeneral() = codeType == 1

    fun isOfficial() = codeType == 2

    private constructor(parcel: Parcel) : this(
            rank = parcel.readLong(),
            speciallyCount = parcel.readLong(),
            speciallyUser = parcel.readString(),
            totalInvite = parcel.readLong(),
            codeType = parcel.readInt())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is JoinCharts) return false

        if (rank != other.rank) return false

        if (speciallyCount != other.speciallyCount) return false

        if (speciallyUser != other.speciallyUser) return false

        if (totalInvite != other.totalInvite) return false

        if (codeType != other.codeType) return false

        return true
    }

    override fun hashCode(): Int {
        var n = rank.hashCode()

        n = 31 * n + speciallyCount.hashCode()

        // A null speciallyUser adds 0, which fits equals treating two null users as equal.
        n = 31 * n + (speciallyUser?.hashCode() ?: 0)

        n = 31 * n + totalInvite.hashCode()

        n = 31 * n + codeType.hashCode()

        return n
    }

    override fun toString() = ("JoinCharts(rank=" +
            rank +
            ", speciallyCount=" +
            speciallyCount +
            ", speciallyUser=" +
            speciallyUser +
            ", totalInvite=" +
            totalInvite +
            ", codeType=" +
            codeType +
            ')')
}
