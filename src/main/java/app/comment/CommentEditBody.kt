/*
 * Request body for editing an existing comment identified by id within tid. Source defaults to
 * Android.
 */
package app.comment

import com.google.gson.annotations.SerializedName

data class CommentEditBody(
    @SerializedName("id") var id: Long,
    @SerializedName("tid") var tid: Long,
    @SerializedName("content") var content: String? = null,
    @SerializedName("source") var source: String = "Android",
    @SerializedName("attachments") var attachments: List<Long>? = null
)
