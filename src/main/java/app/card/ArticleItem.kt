package app.card

import app.model.CircleArticle

/**
 * Home row for a thread article.
 */
class ArticleItem(data: CircleArticle) : HomeUiItem<CircleArticle>(HomeUiModel.Article, data) {
    override fun equals(other: Any?): Boolean {
        // Two ArticleItems compare equal when their data is equal.
        return other is ArticleItem && data == other.data
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
