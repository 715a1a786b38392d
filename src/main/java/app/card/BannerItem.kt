/*
 * Wraps BannerData as a list item, equal when the data is equal, hashed from model plus data.
 */
package app.card

import app.home.model.BannerData

class BannerItem(data: BannerData) : HomeUiItem<BannerData>(HomeUiModel.Banner, data) {
    override fun equals(other: Any?): Boolean {
        return other is BannerItem && data.equals(other.data)
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
