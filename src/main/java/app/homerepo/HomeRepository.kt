package app.homerepo

import app.model.BannerItem
import app.model.CircleArticle
import app.model.CommonListData
import app.model.ExplorePopularDto
import app.model.ExploreSmallBanner
import params.ArticleRecommendParams
import params.CircleArticleParams
import app.model.CircleItem
import app.result.Result

/**
 * Repository interface for home-related data operations.
 */
interface HomeRepository {
    /**
     * Retrieves top creators list.
     * @return Result containing top creators data or error
     */
    suspend fun queryTopCreatorList(): Result<CommonListData<ExplorePopularDto>>

    /**
     * Retrieves user's circle articles list.
     * @param params Parameters containing offset and size for pagination
     * @return Result containing circle articles data or error
     */
    suspend fun getCircleArticleListResult(params: CircleArticleParams): Result<CommonListData<CircleArticle>>

    /**
     * Retrieves displayable circle list from the server.
     * @return Result containing circle list data or error
     */
    suspend fun getCircleDisplayListResult(): Result<List<CircleItem>>

    /**
     * Retrieves recommended article list.
     * @param params Parameters containing offset and size for pagination
     * @return Result containing recommended articles data or error
     */
    suspend fun getArticleRecommendListResult(params: ArticleRecommendParams): Result<CommonListData<CircleArticle>>

    /**
     * Retrieves active user ranking list.
     * @param count Number of users to return
     * @return Result containing active ranking users list or error
     */
    suspend fun queryActiveRankingList(count: Int): Result<List<ExplorePopularDto>>

    /**
     * Retrieves small banner list.
     * @return Result containing small banner list or error
     */
    suspend fun querySmallBannerList(): Result<List<ExploreSmallBanner>>

    /**
     * Retrieves banner list.
     * @return Result containing banner list or error
     */
    suspend fun queryBannerList(): Result<List<BannerItem>>
}
