package app.home.model

import app.model.BannerItem

/**
 * Banner数据
 */
class BannerData(val banners: List<BannerItem>?)
