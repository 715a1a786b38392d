/*
 * Adds the article-details screen name plus the article's category, thread id and circle id to an
 * analytics event passed in.
 */
package circle.ui

import app.analytics.Analytics
import app.model.CircleArticle

internal class ArticleEventLogger(
    private val article: CircleArticle
) : (Analytics.Event) -> Unit {
    override operator fun invoke(block: Analytics.Event) {
        block.apply {
            putString("screen_name", "Circle_ArticleDetails")
            // Type 1 is labelled Article; every other type value, such as 0 or 2, becomes Moment.
            putString("thread_category", if (article.type == 1) "Article" else "Moment")
            putObject("thread_id", article.id)
            putObject("circle_id", article.circleId)
        }
    }
}
