/*
 * Retrofit service for the forum backend. It covers comment creation, editing, deletion and
 * listing under /ugc/api/comment; poll voting, likes and view stats under /ugc/api/thread; circle
 * membership, administration and pinning under /circle/api; and user lookups under /user/api.
 * Every method is a suspend function returning app.result.Response<T>. POST methods send a @Body
 * that is either a typed CommentBody or CommentEditBody or a HashMap<String, Any> whose keys the
 * caller fills in and the compiler does not check. GET methods put every argument in @Query
 * parameters.
 */
package app.api

import app.comment.CircleRequest
import app.comment.CommentBody
import app.comment.CommentEditBody
import app.comment.Member
import app.model.CircleInfo
import app.model.CircleArticle
import app.model.CommentDto
import app.model.CommonListData
import app.model.ResultOption
import app.model.SlimUserInfo
import app.model.UserInfo
import app.result.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ForumApi {

    /**
     * Create a forum comment.
     * /ugc/api/comment/v1/create (POST)
     */
    @POST("/ugc/api/comment/v1/create")
    suspend fun createComment(@Body body: CommentBody): Response<Long>

    /**
     * Update a forum comment.
     * /ugc/api/comment/v1/update (POST)
     */
    @POST("/ugc/api/comment/v1/update")
    suspend fun updateComment(@Body body: CommentEditBody): Response<Long>

    /**
     * Delete a forum comment.
     * /ugc/api/comment/v1/delete (POST)
     */
    @POST("/ugc/api/comment/v1/delete")
    suspend fun deleteComment(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * Fetch a forum comment with pagination.
     * /ugc/api/comment/v1/getWithPage (GET)
     */
    @GET("/ugc/api/comment/v1/getWithPage")
    suspend fun getCommentPage(
        @Query("parentCid") commentId: Long,
        @Query("id") replyId: Long,
        @Query("limit") limit: Int,
    ): Response<CommentDto>

    /**
     * Fetch a forum comment.
     * /ugc/api/comment/v1/get (GET)
     */
    @GET("/ugc/api/comment/v1/get")
    suspend fun getComment(
        @Query("id") commentId: Long,
        @Query("tid") articleId: Long,
    ): Response<CommentDto>

    /**
     * List replies for a forum comment with pagination.
     * /ugc/api/comment/v1/query/reply (GET)
     */
    @GET("/ugc/api/comment/v1/query/reply")
    suspend fun listCommentRepliesPage(
        @Query("parentCid") commentId: Long,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonListData<CommentDto>>

    /**
     * Vote on a forum poll.
     * /ugc/api/thread/v1/poll/vote (POST)
     */
    @POST("/ugc/api/thread/v1/poll/vote")
    suspend fun voteOnPoll(@Body body: HashMap<String, Any>): Response<List<ResultOption>>

    /**
     * Like a forum thread.
     * /ugc/api/thread/v1/praise/add (POST)
     */
    @POST("/ugc/api/thread/v1/praise/add")
    suspend fun addPraise(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * Get detailed information of a thread.
     * /ugc/api/thread/v3/get (GET)
     */
    @GET("/ugc/api/thread/v3/get")
    suspend fun getArticleInfo(
        @Query("id") id: Long,
        @Query("dummy") dummy: String? = null,
    ): Response<CircleArticle>

    /**
     * Joins a circle from an untyped map body; CircleApi.joinCircle offers circleId and a nullable
     * reason at the interface level.
     */
    @POST("/circle/api/user/v1/joinCircle")
    suspend fun joinCircle(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * Pin a circle thread.
     * /circle/api/thread/v1/top (POST)
     */
    @POST("/circle/api/thread/v1/top")
    suspend fun setThreadTop(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * Leaves a circle; it is the counterpart of joinCircle and also takes a map body.
     */
    @POST("/circle/api/user/v1/quitCircle")
    suspend fun quitCircle(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * Updates a circle from the map body; nothing here fixes which keys it must carry.
     */
    @POST("/circle/api/circle/v1/update")
    suspend fun updateCircle(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * Grants circle admin; removeCircleAdmin below is its counterpart, and both take the same
     * untyped map body.
     */
    @POST("/circle/api/user/v1/addCircleAdmin")
    suspend fun addCircleAdmin(@Body body: HashMap<String, Any>): Response<Boolean>

    @POST("/circle/api/user/v1/cancelCircleAdmin")
    suspend fun removeCircleAdmin(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * Unpins a thread, the reverse of setThreadTop; the two use separate paths, top and cancelTop.
     */
    @POST("/circle/api/thread/v1/cancelTop")
    suspend fun cancelThreadTop(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * Report article reading data.
     * /ugc/api/thread/v1/view/stat (POST)
     */
    @POST("/ugc/api/thread/v1/view/stat")
    suspend fun reportViewStat(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * Shares the user/v1 path family with the join, quit and admin endpoints, and like them takes
     * an untyped map body.
     */
    @POST("/circle/api/user/v1/removeCircle")
    suspend fun removeCircleMember(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * Cancel a like on a forum thread.
     * /ugc/api/thread/v1/praise/cancel (POST)
     */
    @POST("/ugc/api/thread/v1/praise/cancel")
    suspend fun cancelPraise(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * Pages a circle's threads; type is an Int passed straight through as a query value, and the
     * page comes in the same CommonListData wrapper as the comment lists.
     */
    @GET("/circle/api/thread/v2/list")
    suspend fun listCircleThreads(
        @Query("circleId") circleId: Long,
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonListData<CircleArticle>>

    @GET("/circle/api/user/v1/list")
    suspend fun listCircleUsers(
        @Query("id") id: Long,
        @Query("nickname") keyword: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonListData<Member>>

    @GET("/circle/api/circle/v1/get")
    suspend fun getCircleDetail(@Query("id") id: Long): Response<CircleInfo>

    /**
     * uids is one String, so a list of ids must be joined into a single value before the call,
     * whereas CircleApi.getUsersByIds takes a List<Long>.
     */
    @GET("/user/api/user/v1/gets")
    suspend fun getUsersByUids(@Query("uids") users: String): Response<List<SlimUserInfo>>

    /**
     * Pages the accounts a user follows, keyed by uid.
     */
    @GET("/user/api/following/v1/list")
    suspend fun listFollowing(
        @Query("uid") userId: Long,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonListData<UserInfo>>

    /**
     * Paged keyword search over users; CircleApi.searchUsers takes only the keyword, so page and
     * limit have to be supplied by whatever implements it.
     */
    @GET("/user/api/user/v1/page")
    suspend fun searchUserPage(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonListData<SlimUserInfo>>

    /**
     * Fetches a single application by applyId; listCircleApplying and countCircleApplying below
     * work on a circle's whole set.
     */
    @GET("/circle/api/user/v1/applying")
    suspend fun getCircleApplying(@Query("applyId") applyId: Long): Response<CircleRequest>

    /**
     * The mostLiked, latest and earliest listings take identical tid, page and limit and differ
     * only in their path.
     */
    @GET("/ugc/api/comment/v1/query/mostLiked")
    suspend fun listMostLikedComments(
        @Query("tid") tid: Long,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonListData<CommentDto>>

    @GET("/ugc/api/comment/v1/query/latest")
    suspend fun listLatestComments(
        @Query("tid") tid: Long,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonListData<CommentDto>>

    @GET("/ugc/api/comment/v1/query/earliest")
    suspend fun listEarliestComments(
        @Query("tid") tid: Long,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonListData<CommentDto>>

    /**
     * Pages pending applications for a circle; the query key is id, not circleId.
     */
    @GET("/circle/api/user/v1/applyingList")
    suspend fun listCircleApplying(
        @Query("id") circleId: Long,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonListData<CircleRequest>>

    /**
     * Counts pending applications as a bare Int rather than a list wrapper.
     */
    @GET("/circle/api/user/v1/applyingCount")
    suspend fun countCircleApplying(@Query("id") circleId: Long): Response<Int>

    /**
     * Creates a circle from the map body; the response is a String rather than a Boolean.
     */
    @POST("/circle/api/circle/v1/create")
    suspend fun createCircle(@Body body: HashMap<String, Any>): Response<String>

    /**
     * Checks a proposed circle name; CircleApi.checkCircleName exposes the same Boolean, wrapped
     * in Result.
     */
    @POST("/circle/api/circle/v1/check/name")
    suspend fun checkCircleNameAvailable(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * Approves or rejects an application; its shape pairs with
     * CircleApi.handleCircleApply(applyId, approveResult), and both yield a Boolean.
     */
    @POST("/circle/api/user/v1/apply/verify")
    suspend fun verifyCircleApply(@Body body: HashMap<String, Any>): Response<Boolean>
}
