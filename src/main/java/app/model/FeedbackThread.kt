/*
 * Carries the fields of one feedback submission, mapped from JSON by Gson and passed between
 * components as a Parcelable. It holds no logic beyond value equality, a text form for logs and
 * Parcel support. writeToParcel and FeedbackThreadCreator.createFromParcel depend on the same
 * fixed order of the ten fields. Changing, adding or removing a field means editing both in step,
 * as well as equals, hashCode and toString.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FeedbackThread(
    @SerializedName("feedbackType") var feedbackType: Long,
    @SerializedName("feedbackCategory") var feedbackCategory: String?,
    @SerializedName("feedbackPhoneRow") var feedbackPhoneRow: String?,
    @SerializedName("recurrenceProbability") var recurrenceProbability: Int,
    @SerializedName("feedbackPhoneOs") var feedbackPhoneOs: String?,
    @SerializedName("countryCallingCode") var countryCallingCode: String?,
    @SerializedName("phoneNumber") var phoneNumber: String?,
    @SerializedName("email") var email: String?,
    @SerializedName("contactTime") var contactTime: Long,
    @SerializedName("agreeContact") var agreeContact: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Two threads are equal only when all ten fields match; nullable strings compare as equal when
     * both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackThread) return false
        if (feedbackType != other.feedbackType) return false
        if (feedbackCategory != other.feedbackCategory) return false
        if (feedbackPhoneRow != other.feedbackPhoneRow) return false
        if (recurrenceProbability != other.recurrenceProbability) return false
        if (feedbackPhoneOs != other.feedbackPhoneOs) return false
        if (countryCallingCode != other.countryCallingCode) return false
        if (phoneNumber != other.phoneNumber) return false
        if (email != other.email) return false
        if (contactTime != other.contactTime) return false
        if (agreeContact != other.agreeContact) return false
        return true
    }

    /**
     * Combines the same ten fields as equals with the usual 31 multiplier, so equal objects hash
     * alike and null strings count as 0.
     */
    override fun hashCode(): Int {
        var result = feedbackType.hashCode()
        result = 31 * result + (feedbackCategory?.hashCode() ?: 0)
        result = 31 * result + (feedbackPhoneRow?.hashCode() ?: 0)
        result = 31 * result + recurrenceProbability.hashCode()
        result = 31 * result + (feedbackPhoneOs?.hashCode() ?: 0)
        result = 31 * result + (countryCallingCode?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + contactTime.hashCode()
        result = 31 * result + agreeContact.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeedbackThreadDTO(feedbackType=$feedbackType, feedbackCategory=$feedbackCategory, feedbackPhoneRow=$feedbackPhoneRow, recurrenceProbability=$recurrenceProbability, feedbackPhoneOs=$feedbackPhoneOs, countryCallingCode=$countryCallingCode, phoneNumber=$phoneNumber, email=$email, contactTime=$contactTime, agreeContact=$agreeContact)"
    }

    /**
     * Strings are written with writeString, which also accepts null, so no presence flags are
     * needed; the Long and Int fields are written raw.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(feedbackType)
        out.writeString(feedbackCategory)
        out.writeString(feedbackPhoneRow)
        out.writeInt(recurrenceProbability)
        out.writeString(feedbackPhoneOs)
        out.writeString(countryCallingCode)
        out.writeString(phoneNumber)
        out.writeString(email)
        out.writeLong(contactTime)
        out.writeInt(agreeContact)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackThread> = FeedbackThreadCreator()
    }

    class FeedbackThreadCreator : Parcelable.Creator<FeedbackThread> {
        /**
         * Reads back in writeToParcel's order: Long, five strings in form order, then Long and
         * Int. Any reordering would shift every later value into the wrong field.
         */
        override fun createFromParcel(parcel: Parcel): FeedbackThread {
            return FeedbackThread(parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<out FeedbackThread?> {
            return arrayOfNulls(size)
        }
    }
}
