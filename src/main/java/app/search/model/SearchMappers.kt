/*
 * Extension functions that wrap model lists as search list entries, keeping their order.
 */
package app.search.model

import app.model.CircleArticle
import app.model.CircleInfo
import app.model.UserInfo

/**
 * 对象转换
 */
fun List<CircleArticle>.toArticleItems(): List<SearchItem.ArticleItem> {
    return this.map {
        // Each article gets initObservables called before it is wrapped. Circles and users are
        // wrapped unchanged.
        it.initObservables()
        SearchItem.ArticleItem(it)
    }
}

fun List<CircleInfo>.toCircleItems(): List<SearchItem.CircleItem> {
    return this.map { SearchItem.CircleItem(it) }
}

fun List<UserInfo>.toUserItems(): List<SearchItem.UserItem> {
    return this.map { SearchItem.UserItem(it) }
}
