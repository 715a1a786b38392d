/*
 * Gson model of an article result: its id, and a status defaulting to 1.
 */
package app.article

import com.google.gson.annotations.SerializedName

data class ArticleResultInfo(
    @SerializedName("articleId")
    var articleId: Long,
    @SerializedName("status")
    var status: Int = 1
)
