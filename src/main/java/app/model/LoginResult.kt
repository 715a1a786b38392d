package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Model class used to store login information.
 *
 * @param invitationEnabled indicates this in-app invitation is opened or not
 * @param activated indicates member is activated or not
 * @param userId current user's Id
 * @param _codeType indicates the kind of invitation code
 * @param totalNumber total number of codes
 * @param inviterName inviter's nickname
 */
data class LoginResult(
        @SerializedName("requireInvite")
        private val invitationEnabled: Boolean,
        @SerializedName("bind")
        private val activated: Boolean,
        @SerializedName("loginUid")
        val userId: String,
        @SerializedName("codeType")
        val _codeType: Int,
        @SerializedName("torrentCodeNum")
        val totalNumber: Long,
        @SerializedName("invitingNickname")
        val inviterName: String
) : Parcelable {
    val isActivated: Boolean
        get() = activated

    val isInvitationEnabled: Boolean
        get() = invitationEnabled

    /**
     * True for every code type except 1 and 2, so 0, 3 or negative values all count as valid.
     */
    val isCodeTypeValid: Boolean
        get() = (_codeType != 1 && _codeType != 2)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginResult> = LoginResultCreator()
    }

    class LoginResultCreator : Parcelable.Creator<LoginResult> {
        /**
         * Fields are read in the exact order writeToParcel writes them; both booleans travel as
         * ints where any non-zero value is true.
         */
        override fun createFromParcel(parcel: Parcel) = LoginResult(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<LoginResult?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing the order or type of any write here requires the same change in
     * LoginResultCreator.createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (invitationEnabled) 1 else 0)
        out.writeInt(if (activated) 1 else 0)
        out.writeString(userId)
        out.writeInt(_codeType)
        out.writeLong(totalNumber)
        out.writeString(inviterName)
    }

}
