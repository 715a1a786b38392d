/*
 * Gson request body for creating a poll post; source defaults to "Android" and duration to 0.
 * content has no default, so every caller must pass it, even as null.
 */
package app.article

import com.google.gson.annotations.SerializedName

data class PollBody(
    @SerializedName("subject")
    val subject: String? = null,
    @SerializedName("content")
    val content: String?,
    @SerializedName("source")
    val source: String = "Android",
    @SerializedName("circleId")
    val circleId: Long? = null,
    @SerializedName("attachments")
    val attachments: List<AttachmentBody>? = null,
    @SerializedName("duration")
    val duration: Int = 0,
    @SerializedName("options")
    val options: List<PollOptionBody>? = null
)
