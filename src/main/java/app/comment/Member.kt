/*
 * Describes a circle member that Gson reads from the uid, nickname, avatar, identityType and
 * iconLink fields, and that Android components pass to each other as a Parcelable. The numeric
 * identity drives the role checks and the row layout. writeToParcel and MemberCreator must keep
 * the same field order, or fields would be read back into the wrong properties.
 */
package app.comment

import android.os.Parcel
import android.os.Parcelable
import com.ixlalor.community.circle.R
import app.model.CircleMember
import app.model.MemberData
import app.model.UserInfo
import com.google.gson.annotations.SerializedName

data class Member(
    @field:SerializedName("uid")
    override val id: Long,
    @field:SerializedName("nickname")
    val name: String,
    @field:SerializedName("avatar")
    private val _avatar: String,
    @field:SerializedName("identityType")
    val identity: Int,
    @field:SerializedName("iconLink")
    override val identityIconTag: String?
) : CircleMember, MemberData, Parcelable {
    /**
     * Codes 1, 2 and 3 match the founder, assistant and civilian mapping in IdentityKt; any other
     * code, such as 4, makes all of these checks false.
     */
    val isFounder get() = identity == 1
    val isAssistant get() = identity == 2
    val isManager get() = isFounder || isAssistant
    val isCivilian get() = identity == 3

    override val layoutId: Int get() = if (isManager) R.layout.layout_member_manager else R.layout.layout_member_everyman
    override val circle: UserInfo.Avatar get() = UserInfo.Avatar(_avatar)
    override fun isSameItem(otherItem: MemberData): Boolean = (otherItem as? Member)?.id == id

    class MemberCreator : Parcelable.Creator<Member> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them; name and avatar are
         * asserted non-null, so a null string at either position throws.
         */
        override fun createFromParcel(parcel: Parcel): Member = Member(
            id = parcel.readLong(),
            name = parcel.readString()!!,
            _avatar = parcel.readString()!!,
            identity = parcel.readInt(),
            identityIconTag = parcel.readString()
        )

        override fun newArray(size: Int): Array<Member?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(_avatar)
        out.writeInt(identity)
        out.writeString(identityIconTag)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Member> = MemberCreator()
    }
}
