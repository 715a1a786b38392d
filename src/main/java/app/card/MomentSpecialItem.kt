package app.card

import app.model.CircleArticle

/**
 * Home row for a special moment article.
 */
class MomentSpecialItem(data: CircleArticle) : HomeUiItem<CircleArticle>(HomeUiModel.MomentSpecial, data) {
    override fun equals(other: Any?): Boolean {
        // Two MomentSpecialItems compare equal when their data is equal.
        return other is MomentSpecialItem && data == other.data
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
