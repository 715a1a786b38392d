/*
 * Wraps ActiveRankData as a list item whose equality compares the data and whose hash adds the
 * model hash to the data hash.
 */
package app.card

import app.home.model.ActiveRankData

class ActiveRankItem(data: ActiveRankData) : HomeUiItem<ActiveRankData>(HomeUiModel.ActiveRank, data) {
    override fun equals(other: Any?): Boolean {
        return other is ActiveRankItem && data.equals(other.data)
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
