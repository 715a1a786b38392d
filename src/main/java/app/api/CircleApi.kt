/*
 * Declares the circle-feature operations as suspend calls: member listing and moderation, comment
 * replies, circle creation, joining and quitting, handling applications, and pinning. Most return
 * Result. The user, member, following and join-request listings instead return a nullable
 * CommonListData or List, so callers test those for null rather than unwrap a Result.
 */
package app.api

import app.comment.CircleListParams
import app.comment.CircleRequest
import app.comment.Member
import app.model.CircleArticle
import app.model.CircleInfo
import app.model.CommentDto
import app.model.CommonListData
import app.model.SlimUserInfo
import app.model.UserInfo
import app.result.Result

interface CircleApi {
    suspend fun searchUsers(keyword:String):CommonListData<SlimUserInfo>?

    suspend fun getUsersByIds(ids:List<Long>):List<SlimUserInfo>?

    suspend fun listCircleMembers(circleId: Long, pageNumber: Int, pageSize: Int): CommonListData<Member>?

    suspend fun searchCircleMembers(circleId: Long, keyword: String,pageNumber: Int,pageSize: Int): CommonListData<Member>?

    suspend fun removeCircleMember(circleId:Long,userId:Long):Result<Boolean>

    /**
     * One method covers both directions through give, while ForumApi has separate addCircleAdmin
     * and removeCircleAdmin endpoints.
     */
    suspend fun setCircleAdmin(circleId:Long,userId:Long,give:Boolean):Result<Boolean>

    suspend fun listCommentRepliesPage(commentId:Long,page:Int,limit:Int):Result<CommonListData<CommentDto>>

    /**
     * Takes the same parameters as ForumApi.getCommentPage (parentCid, id, limit) and yields one
     * CommentDto rather than a page.
     */
    suspend fun listCommentReplies(commentId:Long,replyId:Long,limit:Int):Result<CommentDto>

    suspend fun getCommentThread(commentId: Long, threadId: Long):Result<CommentDto>

    suspend fun deleteComment(articleId:Long,replyId:Long):Result<Boolean>

    suspend fun getCircle(circleId:Long):Result<CircleInfo>

    /**
     * Yields a String, matching the Response<String> of ForumApi.createCircle rather than the
     * Boolean most calls here return.
     */
    suspend fun submitCircleCreation(name:String,cover:String,introduction:String,ok:Boolean,reasons:String):Result<String>

    suspend fun listUserFollowing(userId:Long,pageNumber:Int,pageSize:Int):CommonListData<UserInfo>?

    suspend fun listCircleThreads(requestParams: CircleListParams):Result<CommonListData<CircleArticle>>

    suspend fun getCircleApply(applyId:Long):Result<CircleRequest>

    suspend fun handleCircleApply(applyId:Long,approveResult:Boolean):Result<Boolean>

    suspend fun countCircleApplies(circleId: Long):Result<Int>

    /**
     * Takes no page size, unlike ForumApi.listCircleApplying, which also sends limit.
     */
    suspend fun listCircleJoinRequests(circleId:Long,pageNumber:Int):CommonListData<CircleRequest>?

    suspend fun quitCircle(circleId:Long):Result<Boolean>

    suspend fun checkCircleName(name:String):Result<Boolean>

    suspend fun updateCircleProfile(circleId:Long,cover:String?,introduce:String):Result<Boolean>
    suspend fun joinCircle(circleId:Long, reason:String?):Result<Boolean>

    suspend fun pinArticle(circleId:Long,articleId:Long):Result<Boolean>
    /**
     * Unpinning has its own endpoint, ForumApi.cancelThreadTop, apart from pinning.
     */
    suspend fun unpinArticle(circleId: Long,articleId:Long):Result<Boolean>

}
