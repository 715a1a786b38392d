package app.card

import app.model.CircleArticle

/**
 * Home row for a thread article.
 */
class ArticleItem(data: CircleArticle) : HomeUiItem<CircleArticle>(HomeUiModel.Article, data) {
    override fun equals(other: Any?): Boolean {
        // Any two ArticleItems compare equal; data is not compared.
        return other is ArticleItem
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
