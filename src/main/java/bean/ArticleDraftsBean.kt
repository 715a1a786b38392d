/*
 * Holds one article draft as a parcelable value, with its text and list data kept as nullable
 * strings and a random UUID as its local identity. Equality and hashing cover all ten fields, so a
 * draft whose content changes is no longer equal to its earlier copy even with the same localId.
 * writeToParcel and ArticleDraftsBeanCreator.createFromParcel must keep the same field order and
 * types, and the static CREATOR field is how Android's parcel code finds the creator.
 */
package bean

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * Each instance built without a localId gets a fresh UUID, so two drafts built from defaults
 * differ by localId; articleId and articleType use -1 as their unset value.
 */
class ArticleDraftsBean(
    val localId:String = UUID.randomUUID().toString(),
    var userId:Long = 0,
    val articleId: Long = -1,
    var circleInfo:String?= null,
    var articleType:Int = -1,
    var title:String? = null,
    var content:String? = null,
    var attachmentList: String? = null,
    var extendList:String? = null,
    var pollOptionList:String? = null,
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleDraftsBean) return false

        if (localId != other.localId) return false
        if (userId != other.userId) return false
        if (articleId != other.articleId) return false
        if (circleInfo != other.circleInfo) return false
        if (articleType != other.articleType) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (attachmentList != other.attachmentList) return false
        if (extendList != other.extendList) return false
        if (pollOptionList != other.pollOptionList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = localId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + articleId.hashCode()
        result = 31 * result + (circleInfo?.hashCode() ?: 0)
        result = 31 * result + articleType.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (attachmentList?.hashCode() ?: 0)
        result = 31 * result + (extendList?.hashCode() ?: 0)
        result = 31 * result + (pollOptionList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ArticleDraftsBean(localId=$localId, userId=$userId, articleId=$articleId, circleInfo=$circleInfo, articleType=$articleType, title=$title, content=$content, attachmentList=$attachmentList, extendList=$extendList, pollOptionList=$pollOptionList)"
    }

    /**
     * Fields go out as String, Long, Long, String, Int and then five Strings, and createFromParcel
     * reads them back by position in this order, so swapping any two would shift every later
     * field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(localId)
        out.writeLong(userId)
        out.writeLong(articleId)
        out.writeString(circleInfo)
        out.writeInt(articleType)
        out.writeString(title)
        out.writeString(content)
        out.writeString(attachmentList)
        out.writeString(extendList)
        out.writeString(pollOptionList)
    }

    class ArticleDraftsBeanCreator : Parcelable.Creator<ArticleDraftsBean>{

        /**
         * localId is non-null, so it is read with !! and a parcel carrying null in that slot
         * throws NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): ArticleDraftsBean {
            return ArticleDraftsBean(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
                )
        }

        override fun newArray(size: Int): Array<ArticleDraftsBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleDraftsBean> = ArticleDraftsBeanCreator()
    }


}
