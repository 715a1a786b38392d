/*
 * Retrofit declarations for forum endpoints: thread deletion and praise, comment praise and
 * pinning, following users, and content reports. Mutations are POSTs whose bodies are untyped
 * HashMap<String, Any>, so field names and value types are not checked at compile time. Only
 * reportContent sends a typed ReportRequest body. Each call returns the Response wrapper without
 * inspecting it, leaving status handling to callers such as ForumActions.safeCall.
 */
package app.circle2

import app.model.ReportRequest
import app.model.ReportType
import app.result.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import java.util.HashMap

interface ForumApi {
    @POST("/ugc/api/thread/v1/delete")
    suspend fun deleteThread(@Body body: HashMap<String, Any>): Response<Boolean>

    @POST("/user/api/follow/v1/create")
    suspend fun followUser(@Body body: HashMap<String, Any>): Response<Boolean>

    @POST("/user/api/follow/v1/cancel")
    suspend fun unfollowUser(@Body body: HashMap<String, Any>): Response<Boolean>

    @POST("/ugc/api/thread/v1/praise/add")
    suspend fun addThreadPraise(@Body body: HashMap<String, Any>): Response<Boolean>

    @POST("/ugc/api/thread/v1/praise/cancel")
    suspend fun cancelThreadPraise(@Body body: HashMap<String, Any>): Response<Boolean>

    @POST("/ugc/api/comment/v1/praise/add")
    suspend fun addCommentPraise(@Body body: HashMap<String, Any>): Response<Boolean>

    @POST("/ugc/api/comment/v1/praise/cancel")
    suspend fun cancelCommentPraise(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * This is the only GET here, and it takes no parameters.
     */
    @GET("/user/api/contentreport/v1/getReasons")
    suspend fun getReportReasons(): Response<List<ReportType>>

    @POST("/user/api/contentreport/v1/add")
    suspend fun reportContent(@Body body: ReportRequest): Response<Boolean>

    @POST("/ugc/api/comment/v1/stick/add")
    suspend fun stickComment(@Body body: HashMap<String, Any>): Response<Boolean>

    @POST("/ugc/api/comment/v1/stick/cancel")
    suspend fun unstickComment(@Body body: HashMap<String, Any>): Response<Boolean>
}
