/*
 * Maps PostParams onto request bodies: new posts and polls versus updates of an existing one (id
 * and type). New bodies drop a circle with id 0, while update bodies send -1 when there is no
 * circle.
 */
package app.article.draft

import app.article.ArticleBody
import app.article.ArticleUpdateBody
import app.article.PollBody
import app.article.PollUpdateBody

fun PostParams.toArticleBody(): ArticleBody {
    // A circle with id 0 is treated as no circle, for example id 0 gives null and id 7 gives 7.
    val circleId = this.circleJoinedDTO?.takeIf { it.id != 0L }?.id
    return ArticleBody(
            subject = this.title,
            content = this.content,
            circleId = circleId,
            attachments = this.attachmentList,
            extends = this.extends)
}

fun PostParams.toArticleUpdateBody(): ArticleUpdateBody {
    return ArticleUpdateBody(
            id = this.articleId,
            type = this.articleType,
            subject = this.title,
            content = this.content,
            circleId = this.circleJoinedDTO?.id ?: -1L,
            attachments = this.attachmentList,
            extends = this.extends)
}


/**
 * Polls take options from pollOptionListForPost, not the draft string, and send no extends.
 */
fun PostParams.toPollBody(): PollBody {
    val circleId = this.circleJoinedDTO?.takeIf { it.id != 0L }?.id
    return PollBody(
            subject = this.title,
            content = this.content,
            circleId = circleId,
            attachments = this.attachmentList,
            duration = this.pollDuration,
            options = this.pollOptionListForPost)
}

fun PostParams.toPollUpdateBody(): PollUpdateBody {
    // Carries neither poll options nor extends; only the duration of the poll is sent.
    return PollUpdateBody(
            id = this.articleId,
            type = this.articleType,
            subject = this.title,
            content = this.content,
            circleId = this.circleJoinedDTO?.id ?: -1L,
            attachments = this.attachmentList,
            duration = this.pollDuration)
}
