/*
 * Gson body for editing an existing poll, identified by id and type. Unlike PollBody it requires
 * circleId and carries no options; source defaults to "Android".
 */
package app.article

import com.google.gson.annotations.SerializedName

data class PollUpdateBody(
    @SerializedName("id")
    val id: Long,
    @SerializedName("type")
    val type: Int,
    @SerializedName("subject")
    val subject: String? = null,
    @SerializedName("content")
    val content: String?,
    @SerializedName("source")
    val source: String = "Android",
    @SerializedName("circleId")
    val circleId: Long,
    @SerializedName("attachments")
    val attachments: List<AttachmentBody>? = null,
    @SerializedName("duration")
    val duration: Int = 0
)
