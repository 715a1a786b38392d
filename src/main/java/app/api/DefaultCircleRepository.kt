/*
 * Implements the circle and comment data calls over a single RepositoryWrapper built for ApiHost
 * and the ForumApi service. Most methods run a service call inside wrapper.execute and return its
 * Result; write calls fill a parameter block through put calls inside the lambda. Four list
 * methods call wrapper.service directly and return the response's data as a nullable value. List
 * results get paging metadata from setPaginationState or setPagination, using the same page and
 * size that were sent.
 */
package app.api

import app.base.BaseApp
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
import app.util.setPagination
import app.util.setPaginationState
import com.ixlalor.community.common.R
import network.error.ForumNetException
import java.net.UnknownHostException

class DefaultCircleRepository : CircleApi {
    /**
     * Every method goes through this one wrapper, so each request uses the same host and service
     * interface.
     */
    private val wrapper: RepositoryWrapper = createRepositoryWrapper(
        ApiHost, ForumApi::class.java
    )

    /**
     * The page and limit sent to the service are also passed to setPaginationState, so the paging
     * state matches this request.
     */
    override suspend fun listCircleThreads(requestParams: CircleListParams): Result<CommonListData<CircleArticle>> {
        return wrapper.execute {
            service.listCircleThreads(requestParams.circleId, requestParams.type, requestParams.page, requestParams.limit)
        }.setPaginationState(requestParams.page, requestParams.limit)
    }

    override suspend fun getCircleApply(applyId: Long): Result<CircleRequest> {
        return wrapper.execute {
            service.getCircleApplying(applyId)
        }
    }

    /**
     * The reply id and limit go straight to getCommentPage; this method returns one CommentDto,
     * not a list.
     */
    override suspend fun listCommentReplies(commentId: Long, replyId: Long, limit: Int): Result<CommentDto> {
        return wrapper.execute {
            service.getCommentPage(commentId, replyId, limit)
        }
    }

    override suspend fun getCircle(circleId: Long): Result<CircleInfo> {
        return wrapper.execute {
            service.getCircleDetail(circleId)
        }
    }

    override suspend fun countCircleApplies(circleId: Long): Result<Int> {
        return wrapper.execute {
            service.countCircleApplying(circleId)
        }
    }

    override suspend fun getCommentThread(commentId: Long, threadId: Long): Result<CommentDto> {
        return wrapper.execute {
            service.getComment(commentId, threadId)
        }
    }

    /**
     * This calls the service outside execute, so there is no Result wrapping: an exception from
     * the call reaches the caller, and the result is the response's nullable data.
     */
    override suspend fun listUserFollowing(
        userId: Long,
        pageNumber: Int,
        pageSize: Int
    ): CommonListData<UserInfo>? {
        wrapper.service.listFollowing(userId, pageNumber, pageSize).let {
            return it.data
        }
    }

    override suspend fun listCommentRepliesPage(
        commentId: Long,
        page: Int,
        limit: Int
    ): Result<CommonListData<CommentDto>> {
        val results = wrapper.execute {
            service.listCommentRepliesPage(commentId, page, limit)
        }

        // This is the paged counterpart of listCommentReplies, so the page and limit are applied
        // to the result the same way as for thread lists.
        return results.setPaginationState(page, limit)
    }

    override suspend fun joinCircle(
        circleId: Long,
        reason: String?,
    ): Result<Boolean> {
        return wrapper.execute {
            requestToJoinCircle {
                this.putLong("id", circleId)
                // The applyReason key is left out when reason is null, not sent as an empty value.
                if(null!=reason) {
                    this.putString("applyReason", reason)
                }
            }
        }
    }

    override suspend fun setCircleAdmin(
        circleId: Long,
        userId: Long,
        give: Boolean
    ): Result<Boolean> {
        return wrapper.execute {
            // Both branches send the same uid and id keys, so give only chooses between the grant
            // endpoint and the revoke endpoint.
            if(give) {
                giveCircleAssistant {
                    putLong("uid", userId)
                    putLong("id", circleId)
                }
            } else {
                cancelCircleAssistant {
                    putLong("uid", userId)
                    putLong("id", circleId)
                }
            }
        }
    }

    override suspend fun listCircleMembers(
        circleId: Long,
        pageNumber: Int,
        pageSize: Int
    ): CommonListData<Member>? {
        // A null keyword lists all members; searchCircleMembers uses the same endpoint with a
        // keyword.
        wrapper.service.listCircleUsers(circleId, null, pageNumber, pageSize).let {
            return it.data.setPagination(pageNumber, pageSize)
        }
    }

    override suspend fun quitCircle(circleId: Long): Result<Boolean> {
        return wrapper.execute {
            leaveFromTheCircle {
                putLong("id", circleId)
            }
        }
    }

    /**
     * articleId is sent under tid and replyId under id.
     */
    override suspend fun deleteComment(articleId: Long, replyId: Long): Result<Boolean> {
        val result = wrapper.execute {
            removeCommentAndReply {
                putLong("tid", articleId)
                putLong("id", replyId)
            }
        }
        // A missing network connection is reported with a readable message
        return if (result is Result.Error && result.exception is UnknownHostException)
            // Only an UnknownHostException is replaced, by a ForumNetException with the localized
            // connection-failed text. Every other error and every success is returned unchanged.
            Result.Error(ForumNetException(BaseApp.instance.getString(R.string.error_network_connection_failed)))
        else
            result
    }

    override suspend fun handleCircleApply(applyId: Long, approveResult: Boolean): Result<Boolean> {
        return wrapper.execute {
            handleCircleRequest {
                putLong("id", applyId)
                // Approval is sent as status 1 and rejection as status 2.
                putInt("status", if (approveResult) 1 else 2)
            }
        }
    }

    override suspend fun searchCircleMembers(
        circleId: Long,
        keyword: String,
        pageNumber: Int,
        pageSize: Int
    ): CommonListData<Member>? {
        wrapper.service.listCircleUsers(circleId, keyword, pageNumber, pageSize).let {
            return it.data.setPagination(pageNumber, pageSize)
        }
    }

    override suspend fun checkCircleName(name: String): Result<Boolean> {
        return wrapper.execute {
            // The Result carries the service's answer to whether the name is not already taken.
            isNameNotDuplicate {
                putString("name", name)
            }
        }
    }

    override suspend fun updateCircleProfile(
        circleId: Long,
        cover: String?,
        introduce: String
    ): Result<Boolean> {
        return wrapper.execute {
            changeCircleInfo {
                putLong("id", circleId)
                // With a null cover the avatar key is left out, so only the introduction is sent.
                if(null!=cover) {
                    putString("avatar", cover)
                }
                putString("introduce", introduce)
            }
        }
    }

    override suspend fun getUsersByIds(ids: List<Long>): List<SlimUserInfo>? {
        // The ids are joined with commas, so [3, 7] is sent as "3,7".
        wrapper.service.getUsersByUids(ids.joinToString(",")).let {
            return it.data
        }
    }

    override suspend fun listCircleJoinRequests(
        circleId: Long,
        pageNumber: Int
    ): CommonListData<CircleRequest>? {
        // The page size is fixed at 20 and is used both for the request and for setPagination.
        wrapper.service.listCircleApplying(circleId, pageNumber, 20).let {
            return it.data.setPagination(pageNumber, 20)
        }
    }

    override suspend fun submitCircleCreation(
        name: String,
        cover: String,
        introduction: String,
        joinMode: Boolean,
        reasons: String
    ): Result<String> {
        return wrapper.execute {
            createCircle {
                putString("name", name)
                putString("avatar", cover)
                putString("introduce", introduction)
                // joinMode true is sent as type 0 and false as type 1.
                putInt("type", if (joinMode) 0 else 1)
                putString("applyReason", reasons)
            }
        }
    }

    override suspend fun searchUsers(keyword: String): CommonListData<SlimUserInfo>? {
        // Only the first page of 30 matches is requested, and no pagination is applied to the
        // result.
        wrapper.service.searchUserPage(keyword, 1, 30).let {
            return it.data
        }
    }

    override suspend fun pinArticle(circleId: Long, articleId: Long): Result<Boolean> {
        return wrapper.execute {
            // Pinning and unpinning send the same circleId and tid keys and differ only in the
            // endpoint.
            stickyArticle {
                putLong("circleId", circleId)
                putLong("tid", articleId)
            }
        }
    }

    override suspend fun unpinArticle(circleId: Long, articleId: Long): Result<Boolean> {
        return wrapper.execute {
            unStickyArticle {
                putLong("circleId", circleId)
                putLong("tid", articleId)
            }
        }
    }

    override suspend fun removeCircleMember(circleId: Long, userId: Long): Result<Boolean> {
        return wrapper.execute {
            // userId goes under uid and circleId under id, the same keys setCircleAdmin uses.
            removeUser {
                putLong("uid", userId)
                putLong("id", circleId)
            }
        }
    }
}
