/*
 * Mutable holder for a post or poll being composed: drafts keep attachments, extends and poll
 * options as strings, while posting uses typed lists. An articleId of -1 means no article id has
 * been set.
 */
package app.article.draft

import app.article.AttachmentBody
import app.article.PollOptionBody
import app.model.CircleInfo
import app.model.ExtendBody

data class PostParams(
        var circleJoinedDTO: CircleInfo? = null,
        var articleId: Long = -1L,
        var articleType: Int = 0,
        var title: String? = null,
        var content: String = "",
        var attachmentDraftList: String? = null,
        var extendDraftList: String? = null,
        var attachmentList: List<AttachmentBody>? = null,
        var extends: MutableList<ExtendBody>? = null,
        var userId: Long = 0,
        var pollOptionListForDrafts: String? = null,
        var pollDuration: Int = 0,
        var pollOptionListForPost: List<PollOptionBody>? = null
)
