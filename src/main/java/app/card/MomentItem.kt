package app.card

import app.model.CircleArticle

/**
 * Home row for a moment article.
 */
class MomentItem(data: CircleArticle) : HomeUiItem<CircleArticle>(HomeUiModel.Moment, data) {
    override fun equals(other: Any?): Boolean {
        // Any two MomentItems compare equal; data is not compared.
        return other is MomentItem
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
