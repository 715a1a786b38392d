package app.home.model

import app.model.ExplorePopularDto

/**
 * 活跃榜单
 */
class ActiveRankData(var activeRanks: List<ExplorePopularDto>?)
