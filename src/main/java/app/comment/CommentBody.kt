/*
 * Request body for posting a comment or reply, serialized by Gson. The parent, reply, content and
 * attachment fields may stay null, and source defaults to Android.
 */
package app.comment

import com.google.gson.annotations.SerializedName

data class CommentBody(
    @field:SerializedName("tid") var tid: Long,
    @SerializedName("toUid") var toUid: Long,
    @SerializedName("parentCid") var parentCid: Long? = null,
    @SerializedName("replyCid") var replyCid: Long? = null,
    @SerializedName("content") var content: String? = null,
    @SerializedName("source") var source: String = "Android",
    @SerializedName("attachments") var attachments: List<Long>? = null
)
