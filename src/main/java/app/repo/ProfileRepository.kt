/*
 * Declares the profile operations the app uses, mostly suspend calls returning Result;
 * FollowersPagingSource and FollowingPagingSource call the two list methods.
 */
package app.repo

import app.model.ArticleReport
import app.model.CircleArticle
import app.model.CommonListData
import app.model.UserInfo
import app.result.Result
import app.update2.ApprovalState
import app.update2.VersionInfo
import api.params.ProfileInfoParams
import okhttp3.ResponseBody
import retrofit2.Response

interface ProfileRepository {

    suspend fun getUserCredit(): Result<ArticleReport>

    suspend fun followUser(userId: Long): Result<Boolean>

    suspend fun unfollowUser(userId: Long): Result<Boolean>

    suspend fun getUserInfo(userId: Long? = null): Result<UserInfo>

    /**
     * The list methods return nullable data instead of Result, and the paging sources treat null
     * as an empty page and catch exceptions themselves.
     */
    suspend fun getFollowingList(
        page: Int,
        limit: Int,
        userId: Long
    ): CommonListData<UserInfo>?

    suspend fun getFollowerList(
        page: Int,
        limit: Int,
        userId: Long
    ): CommonListData<UserInfo>?

    suspend fun getApkInfo(): Result<VersionInfo?>

    suspend fun getUserRecentlyMedals(userId: Long? = null): Result<List<String>>

    suspend fun checkNickname(nickname: String): Result<Boolean>

    /**
     * Each field defaults to null, so callers may pass any subset.
     */
    suspend fun changeNameSignatureAvatar(
        avatar: String? = null,
        nickname: String? = null,
        signature: String? = null,
    ): Result<ApprovalState>

    /**
     * Not a suspend function, and it returns Retrofit's raw Response instead of Result.
     */
    fun downloadFile(url: String): Response<ResponseBody>

    /**
     * Get articles posted by someone.
     * @param profileParams Search params.
     */
    suspend fun getProfileThreads(profileParams: ProfileInfoParams): Result<CommonListData<CircleArticle>>
}
