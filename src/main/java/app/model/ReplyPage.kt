/*
 * Holds one page of replies or comments read by Gson, and carries it through a Parcel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One page of replies (or comments): {total, rows, page}.
 */
class ReplyPage<T>(
    @SerializedName("total") var total: Int,
    @SerializedName("rows") val rows: MutableList<T>,
    @SerializedName("page") var page: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(total)
        // Each row must be a value that Parcel.writeList accepts, such as a Parcelable or a
        // String; the cast only silences the generic check.
        @Suppress("UNCHECKED_CAST") out.writeList(rows as MutableList<Any?>)
        out.writeInt(page)
    }

    override fun equals(other: Any?): Boolean =
        other is ReplyPage<*> && total == other.total && rows == other.rows && page == other.page

    /**
     * For total 2, page 1 and a rows hash of h, the result is (2 * 31 + h) * 31 + 1, wrapping on
     * Int overflow.
     */
    override fun hashCode(): Int = (total * 31 + rows.hashCode()) * 31 + page

    override fun toString(): String = "ReplyPage(total=$total, rows=$rows, page=$page)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplyPage<Any?>> = object : Parcelable.Creator<ReplyPage<Any?>> {
            override fun createFromParcel(parcel: Parcel): ReplyPage<Any?> {
                val total = parcel.readInt()
                val rows = ArrayList<Any?>()
                // Rows are read in write order with the class loader of ReplyPage, and the page
                // comes back as ReplyPage<Any?>.
                parcel.readList(rows, ReplyPage::class.java.classLoader)
                return ReplyPage(total, rows, parcel.readInt())
            }

            override fun newArray(size: Int): Array<ReplyPage<Any?>?> = arrayOfNulls(size)
        }
    }
}
