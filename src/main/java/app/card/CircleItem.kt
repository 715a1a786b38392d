/*
 * Wraps CircleListData as a list item that is equal when the data is equal and is hashed from
 * model plus data.
 */
package app.card

import app.home.model.CircleListData

class CircleItem(data: CircleListData) : HomeUiItem<CircleListData>(HomeUiModel.Circle, data) {
    override fun equals(other: Any?): Boolean {
        return other is CircleItem && data.equals(other.data)
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
