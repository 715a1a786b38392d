/*
 * Wraps TopCreatorData as a list item that is equal when the data is equal and is hashed from
 * model plus data.
 */
package app.card

import app.home.model.TopCreatorData

class TopCreatorItem(data: TopCreatorData) : HomeUiItem<TopCreatorData>(HomeUiModel.TopCreator, data) {
    override fun equals(other: Any?): Boolean {
        return other is TopCreatorItem && data.equals(other.data)
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
