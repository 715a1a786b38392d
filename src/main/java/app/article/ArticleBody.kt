/*
 * Gson request body for creating an article; content has no default and must be given, source
 * defaults to "Android", and the other fields default to null.
 */
package app.article

import app.model.ExtendBody
import com.google.gson.annotations.SerializedName

data class ArticleBody(
    @SerializedName("subject")
    var subject: String? = null,
    @SerializedName("content")
    var content: String?,
    @SerializedName("source")
    var source: String = "Android",
    @SerializedName("circleId")
    var circleId: Long? = null,
    @SerializedName("attachments")
    var attachments: List<AttachmentBody>? = null,
    @SerializedName("ext")
    var extends: List<ExtendBody>? = null,
)
