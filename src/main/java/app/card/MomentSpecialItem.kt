package app.card

import app.model.CircleArticle

/**
 * Home row for a special moment article.
 */
class MomentSpecialItem(data: CircleArticle) : HomeUiItem<CircleArticle>(HomeUiModel.MomentSpecial, data) {
    override fun equals(other: Any?): Boolean {
        // Any two MomentSpecialItems compare equal; data is not compared.
        return other is MomentSpecialItem
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
