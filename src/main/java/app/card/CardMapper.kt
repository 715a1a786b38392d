/*
 * Turns a page of CircleArticle rows into home-list items, in row order, and marks some articles
 * ready along the way. Each builder walks the rows once and sets ready by its own rule. It then
 * maps each row through toCard, or to DeleteItem for drafts in the invite variant, and drops rows
 * that map to null.
 */
package app.card

import app.model.CircleArticle
import app.model.CommonListData

fun CommonListData<CircleArticle>.buildCards(isHideCircle: Boolean = false): MutableList<HomeUiItem<*>> {
    val items = mutableListOf<HomeUiItem<*>>()
    this.rows.forEach { article ->
        if (isHideCircle) {
            article.ready = true
        } else {
            if (article.circle == null) {
                article.ready = true
            }
        }
        val im = article.toCard()
        if (im != null) {
            items.add(im)
        }
    }
    return items
}

/**
 * Types 1 and 4 give an article card and type 2 a moment card. A type 2 row gets the special card
 * only when its second media group has exactly two entries. Any other type gives null.
 */
fun CircleArticle.toCard(): HomeUiItem<*>? = when (type) {
    1, 4 -> ArticleItem(this)
    2 -> {
        val groups = this.getMediaGroups()
        val group = groups?.second
        if (groups == null || group == null || group.size != 2) {
            MomentItem(this)
        } else {
            MomentSpecialItem(this)
        }
    }

    else -> null
}

fun CommonListData<CircleArticle>.buildCardsWithInvite(): MutableList<HomeUiItem<*>> {
    val items = mutableListOf<HomeUiItem<*>>()
    this.rows.forEach { article ->
        if (article.circle == null) {
            article.ready = true
        }
        val im = if (article.isDraft) DeleteItem(article) else article.toCard()
        if (im != null) {
            items.add(im)
        }
    }
    return items
}

fun CommonListData<CircleArticle>.buildCardsDefault(): MutableList<HomeUiItem<*>> {
    val items = mutableListOf<HomeUiItem<*>>()
    this.rows.forEach { article ->
        if (article.circle == null) {
            article.ready = true
        }
        val im = (article.toCard())
        if (im != null) {
            items.add(im)
        }
    }
    return items
}
