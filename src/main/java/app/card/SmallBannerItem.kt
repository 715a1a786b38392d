/*
 * Wraps SmallBannerData as a list item, equal when the data is equal, hashed from model plus data.
 */
package app.card

import app.home.model.SmallBannerData

class SmallBannerItem(data: SmallBannerData) : HomeUiItem<SmallBannerData>(HomeUiModel.SmallBanner, data) {
    override fun equals(other: Any?): Boolean {
        return other is SmallBannerItem && data.equals(other.data)
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
