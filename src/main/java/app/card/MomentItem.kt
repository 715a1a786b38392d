package app.card

import app.model.CircleArticle

/**
 * Home row for a moment article.
 */
class MomentItem(data: CircleArticle) : HomeUiItem<CircleArticle>(HomeUiModel.Moment, data) {
    override fun equals(other: Any?): Boolean {
        // Two MomentItems compare equal when their data is equal.
        return other is MomentItem && data == other.data
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
