/*
 * Holds one circle as Gson builds it from the @SerializedName keys, plus three client-only fields
 * (checked, customCategory, customCategoryName) that carry no key. It extends BaseObservable so it
 * can back data binding. It implements Parcelable through writeToParcel and CREATOR, which must
 * keep the same field order. The helper checks read type, identityType and id, and getPermission
 * and isSpecialIdentity compute their answer once from identityType and then keep it. equals and
 * hashCode cover every constructor property but neither cached value.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * With the defaults, id is -1, so hasValidId() and isIdUnset() are both false on a fresh instance.
 * The -1 for type and identityType makes isEditable, isIdentityOwner and isSpecialIdentity all
 * false.
 */
class CircleInfo(

    // 圈子ID
    @SerializedName("id")
    var id: Long = -1,

    // 圈子标题
    @SerializedName("name")
    var name: String? = null,

    // 圈子头像Uri
    @SerializedName("avatar")
    var avatar: String? = null,

    // 圈子简介
    @SerializedName("introduce")
    var introduction: String? = null,

    // 圈子的背景图uri
    @SerializedName("picture")
    var coverUri: String? = null,

    // 圈子标签分类ID
    @SerializedName("categoryId")
    var categoryId: Long = 0,
    // 圈子标签分类
    @SerializedName("category")
    var category: Long = -1,

    // 圈子分类
    @SerializedName("type")
    var type: Int = -1,

    // 权限分类
    @SerializedName("permissionType")
    var permissionType: Int = -1,

    // 用户身份
    @SerializedName(value = "identityType", alternate = ["viewUserIdentityType"])
    var identityType: Int = -1,

    // 圈子所属的分组ID
    @SerializedName("groupIds")
    var groupIds: List<Long>? = null,

    // 创建者ID
    @SerializedName("cuid")
    var creatorUid: Long = 0,

    // 圈子状态
    @SerializedName("status")
    var status: String? = null,

    // 创建时间
    @SerializedName("ctime")
    var createTime: Long = 0,

    // 更新时间
    @SerializedName("mtime")
    var modifyTime: Long = 0,

    // 圈子规则
    @SerializedName("circleRules")
    var circleRules: String? = null,

    // 数量
    @SerializedName("num")
    var num: Int = 0,

    // 圈主用户的信息
    @SerializedName("circleOwner")
    var owner: UserInfo? = null,

    // 圈子内用户个数
    @SerializedName("userCount")
    var memberCount: Int = 0,

    // 圈子成员列表
    @SerializedName("userCircleVOS")
    var members: List<UserInfo>? = null,

    // 非业务数据: 是否选中圈子
    var checked: Boolean = false,

    // 非业务数据: 是否是自定义分类
    var customCategory: Boolean = false,

    // 非业务数据: 自定义分类名
    var customCategoryName: String? = null

) : BaseObservable(), Parcelable {

    /**
     * Has no backing field, so it is recomputed on every read and never written to a Parcel. It
     * gives 1 for a custom category and 2 otherwise.
     */
    val categoryKind: Int
        // 非接口字段
        get() = if (customCategory) 1 else 2

    /**
     * Filled lazily by loadPermission. It is neither parcelled nor compared, so a copy made from a
     * Parcel rebuilds it on first use.
     */
    private var _permission: CommentPermissions? = null

    private fun loadPermission(): CommentPermissions {
        if (_permission == null) {
            // Built from identityType on the first call only; changing identityType afterwards
            // leaves the stored permissions as they were.
            _permission = CommentPermissions.forCircleIdentity(identityType)
        }
        return _permission!!
    }

    /**
     * Delegates to loadPermission, so repeated calls return the same cached CommentPermissions
     * object.
     */
    fun getPermission(): CommentPermissions {
        return loadPermission()
    }

    /**
     * True only for type 0, 2 or 3. For example, type 1 or the default -1 gives false.
     */
    fun isEditable(): Boolean {
        return type == 0 ||
            type == 2 ||
            type == 3
    }

    /**
     * Only identityType 1 counts, and that value may have come from either the identityType or the
     * viewUserIdentityType JSON key.
     */
    fun isIdentityOwner(): Boolean {
        return identityType == 1
    }

    /**
     * 圈子的id是否为0
     */
    fun isIdUnset(): Boolean {
        // Checks for exactly 0, not the -1 default, so a fresh instance returns false. After
        // resetUnsetIds turns -1 into 0, this returns true.
        return id == 0L
    }

    /**
     * Memo for isSpecialIdentity, where null means not yet decided. It is public, so a caller can
     * set it back to null to force a recompute.
     */
    var cachedFlag: Boolean? = null

    fun isSpecialIdentity(): Boolean {
        // Decided once from identityType == 5. Later changes to identityType are not seen until
        // cachedFlag is cleared or overwritten.
        if (cachedFlag == null) {
            cachedFlag = identityType == 5
        }
        return cachedFlag!!
    }

    /**
     * Writes the memo directly, so the answer can disagree with identityType, for example true
     * while identityType is 1.
     */
    fun setSpecialIdentity(specialIdentity: Boolean) {
        cachedFlag = specialIdentity
    }

    /**
     * 圈子的id是否不小于0
     */
    fun hasValidId(): Boolean {
        // Zero counts as valid; only negatives, such as the -1 default, fail.
        return id >= 0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor property, including the client-only checked flag, so toggling
     * selection makes two otherwise identical circles unequal. _permission and cachedFlag are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CircleInfo) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (avatar != other.avatar) {
            return false
        }
        if (introduction != other.introduction) {
            return false
        }
        if (coverUri != other.coverUri) {
            return false
        }
        if (categoryId != other.categoryId) {
            return false
        }
        if (category != other.category) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (permissionType != other.permissionType) {
            return false
        }
        if (identityType != other.identityType) {
            return false
        }
        // List equality compares elements in order, so the same ids in a different order are
        // unequal, and null equals only null.
        if (groupIds != other.groupIds) {
            return false
        }
        if (creatorUid != other.creatorUid) {
            return false
        }
        if (status != other.status) {
            return false
        }
        if (createTime != other.createTime) {
            return false
        }
        if (modifyTime != other.modifyTime) {
            return false
        }
        if (circleRules != other.circleRules) {
            return false
        }
        if (num != other.num) {
            return false
        }
        if (owner != other.owner) {
            return false
        }
        if (memberCount != other.memberCount) {
            return false
        }
        if (members != other.members) {
            return false
        }
        if (checked != other.checked) {
            return false
        }
        if (customCategory != other.customCategory) {
            return false
        }
        if (customCategoryName != other.customCategoryName) {
            return false
        }
        return true
    }

    /**
     * Mixes the same fields as equals with the 31 multiplier, counting nulls as 0 and booleans as
     * 1 or 0, so equal circles hash alike. Since the fields are vars, changing one changes the
     * hash, so a circle must not be mutated while it is a key in a hash set or map.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (introduction?.hashCode() ?: 0)
        result = 31 * result + (coverUri?.hashCode() ?: 0)
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + permissionType.hashCode()
        result = 31 * result + identityType.hashCode()
        result = 31 * result + (groupIds?.hashCode() ?: 0)
        result = 31 * result + creatorUid.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + createTime.hashCode()
        result = 31 * result + modifyTime.hashCode()
        result = 31 * result + (circleRules?.hashCode() ?: 0)
        result = 31 * result + num.hashCode()
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + memberCount.hashCode()
        result = 31 * result + (members?.hashCode() ?: 0)
        result = 31 * result + (if (checked) 1 else 0)
        result = 31 * result + (if (customCategory) 1 else 0)
        result = 31 * result + (customCategoryName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label and several keys here (CircleInfoDTO, cUid, cTime, mTime, isChecked,
        // isCustomCategory) differ from the property names.
        return "CircleInfoDTO(id=$id, name=$name, avatar=$avatar, introduction=$introduction, coverUri=$coverUri, categoryId=$categoryId, category=$category, type=$type, permissionType=$permissionType, identityType=$identityType, groupIds=$groupIds, cUid=$creatorUid, status=$status, cTime=$createTime, mTime=$modifyTime, circleRules=$circleRules, num=$num, owner=$owner, memberCount=$memberCount, members=$members, isChecked=$checked, isCustomCategory=$customCategory, customCategoryName=$customCategoryName)"
    }

    /**
     * This write order is the Parcel layout that createFromParcel reads back step by step, so
     * adding or moving a field means changing both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(avatar)
        out.writeString(introduction)
        out.writeString(coverUri)
        out.writeLong(categoryId)
        out.writeLong(category)
        out.writeInt(type)
        out.writeInt(permissionType)
        out.writeInt(identityType)
        // A nullable list is written as a presence int, then its size, then its elements. For
        // example, groupIds [7, 9] becomes 1, 2, 7, 9 and null becomes a single 0, while an empty
        // list becomes 1, 0 and so reads back as empty, not null.
        if (groupIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(groupIds!!.size)
            groupIds!!.forEach {
                out.writeLong(it)
            }
        }
        out.writeLong(creatorUid)
        out.writeString(status)
        out.writeLong(createTime)
        out.writeLong(modifyTime)
        out.writeString(circleRules)
        out.writeInt(num)
        // The owner follows its presence flag inline through UserInfo.writeToParcel, and
        // UserInfo.CREATOR reads it back.
        if (owner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            owner!!.writeToParcel(out, flags)
        }
        out.writeInt(memberCount)
        if (members == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(members!!.size)
            members!!.forEach {
                it.writeToParcel(out, flags)
            }
        }
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (checked) 1 else 0)
        out.writeInt(if (customCategory) 1 else 0)
        out.writeString(customCategoryName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CircleInfo> {

            override fun createFromParcel(parcel: Parcel): CircleInfo {

                val id = parcel.readLong()
                val name = parcel.readString()
                val avatar = parcel.readString()
                val introduction = parcel.readString()
                val coverUri = parcel.readString()
                val categoryId = parcel.readLong()
                val category = parcel.readLong()
                val type = parcel.readInt()
                val permissionType = parcel.readInt()
                val identityType = parcel.readInt()
                // A 0 flag yields null; otherwise the size comes first and exactly that many longs
                // follow.
                val groupIds: List<Long>? = if (parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()
                    val list = java.util.ArrayList<Long>(size)
                    repeat(size) { list.add(parcel.readLong()) }
                    list
                }
                val creatorUid = parcel.readLong()
                val status = parcel.readString()
                val createTime = parcel.readLong()
                val modifyTime = parcel.readLong()
                val circleRules = parcel.readString()
                val num = parcel.readInt()

                val owner: UserInfo? = if (parcel.readInt() == 0) null else {
                    UserInfo.CREATOR.createFromParcel(parcel)
                }

                val memberCount = parcel.readInt()
                val members: List<UserInfo>? = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = java.util.ArrayList<UserInfo>(size)
                    repeat(size) { list.add(UserInfo.CREATOR.createFromParcel(parcel)) }
                    list
                }
                val checked: Boolean = parcel.readInt() != 0
                val customCategory: Boolean = parcel.readInt() != 0
                val customCategoryName = parcel.readString()

                // Only the constructor fields are restored. _permission and cachedFlag start empty
                // and are recomputed from identityType on first use.
                return CircleInfo(
                    id = id,
                    name = name,
                    avatar = avatar,
                    introduction = introduction,
                    coverUri = coverUri,
                    categoryId = categoryId,
                    category = category,
                    type = type,
                    permissionType = permissionType,
                    identityType = identityType,
                    groupIds = groupIds,
                    creatorUid = creatorUid,
                    status = status,
                    createTime = createTime,
                    modifyTime = modifyTime,
                    circleRules = circleRules,
                    num = num,
                    owner = owner,
                    memberCount = memberCount,
                    members = members,
                    checked = checked,
                    customCategory = customCategory,
                    customCategoryName = customCategoryName
                )
            }

            override fun newArray(size: Int): Array<CircleInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
