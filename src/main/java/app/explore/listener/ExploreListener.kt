package app.explore.listener

import app.model.BannerItem
import app.model.ExplorePopularDto
import app.model.ExploreSmallBanner

/**
 * Explore界面内部事件监听器
 */
interface ExploreListener {

    /**
     * 停留时长
     *
     * @param duration 时长
     */
    fun onStayDuration(duration: Long) {}

    /**
     * Popular点击事件
     */
    fun onPopularItemClick(explorePopularDTO: ExplorePopularDto, position: Int) {}

    /**
     * 小Banner点击事件
     */
    fun onSmallBannerClick(exploreSmallBannerDTO: ExploreSmallBanner, position: Int) {}

    /**
     * Item片段点击事件
     */
    fun onPieceClick(explorePieceDTO: BannerItem, position: Int) {}

    /**
     * 帖子链接点击事件
     */
    fun onLinkClick(link: String?) {}
}
