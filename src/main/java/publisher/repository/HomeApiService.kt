/*
 * Declares suspend Retrofit calls, each a POST of its body object to a fixed path under the thread
 * API. A publish and its matching update take different body types.
 */
package publisher.repository

import app.article.ArticleBody
import app.article.ArticleUpdateBody
import app.article.PollBody
import app.article.PollUpdateBody
import app.result.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Publishing and updating posts; each answers with the post id.
 */
interface HomeApiService {

    @POST("/ugc/api/thread/v1/publishArticle")
    suspend fun publishArticle(@Body body: ArticleBody): Response<String>

    /**
     * Moments are sent with the same ArticleBody type as articles, only to their own path.
     */
    @POST("/ugc/api/thread/v1/publishMoment")
    suspend fun publishMoment(@Body body: ArticleBody): Response<String>

    @POST("/ugc/api/thread/v1/publishPoll")
    suspend fun publishPoll(@Body body: PollBody): Response<String>

    @POST("/ugc/api/thread/v1/updateArticle")
    suspend fun updateArticle(@Body body: ArticleUpdateBody): Response<String>

    @POST("/ugc/api/thread/v1/updateMoment")
    suspend fun updateMoment(@Body body: ArticleUpdateBody): Response<String>

    @POST("/ugc/api/thread/v1/updatePoll")
    suspend fun updatePoll(@Body body: PollUpdateBody): Response<String>
}
