/*
 * Gson request body for updating an existing article. Unlike ArticleBody, it requires id, type and
 * a non-null circleId; source still defaults to "Android" and subject, attachments and ext default
 * to null.
 */
package app.article

import app.model.ExtendBody
import com.google.gson.annotations.SerializedName

data class ArticleUpdateBody(
    @SerializedName("id")
    var id: Long,
    @SerializedName("type")
    var type: Int,
    @SerializedName("subject")
    var subject: String? = null,
    @SerializedName("content")
    var content: String?,
    @SerializedName("source")
    var source: String = "Android",
    @SerializedName("circleId")
    var circleId: Long,
    @SerializedName("attachments")
    var attachments: List<AttachmentBody>? = null,
    @SerializedName("ext")
    var extends: List<ExtendBody>? = null,
)
