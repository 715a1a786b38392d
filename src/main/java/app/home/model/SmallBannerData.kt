package app.home.model

import app.model.ExploreSmallBanner

/**
 * 小Banner数据
 */
class SmallBannerData(var smallBanners: List<ExploreSmallBanner>?)
