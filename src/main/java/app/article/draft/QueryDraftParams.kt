/*
 * Bundles the context, user, article type and hint text for a draft lookup.
 */
package app.article.draft

import android.content.Context

data class QueryDraftParams(var context: Context, var userId: Long = 0, var articleType: Int = 0, var contentHints: String = "")
