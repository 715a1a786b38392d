/*
 * Declares the suspend contract for fetching a page of favorited articles, wrapped in Result.
 */
package app.repo

import api.params.FavoriteArticleParams
import app.model.CircleArticle
import app.model.CommonListData
import app.result.Result

interface FavoriteRepository {
    suspend fun getFavoriteArticles(favoriteArticleParams: FavoriteArticleParams): Result<CommonListData<CircleArticle>>
}
