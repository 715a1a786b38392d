package app.home.model

import app.model.ExplorePopularDto

/**
 * 优秀创作者
 */
class TopCreatorData(var topCreators: List<ExplorePopularDto>?)
