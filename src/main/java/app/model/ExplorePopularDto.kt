package app.model

import com.google.gson.annotations.SerializedName

// A creator of the explore page's popular and active-ranking lists
class ExplorePopularDto(
    @SerializedName("userId") var userId: Long = 0L,
    @SerializedName("authorName") var authorName: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("rank") var rank: Int = 0,
    @SerializedName("relation") var relation: Int = 0,
    @SerializedName("userInfo") var userInfo: SlimUserInfo? = null,
) {
    @Transient private var followState: FollowStateManager? = null

    // Built on first use from relation, then kept so a pending follow survives rebinds
    fun followStateManager() = followState
        ?: FollowStateManager.create(userId, relation.relationToFollowState()).also { followState = it }

    // Set for the first entries of the active ranking, which show their rank
    var showRank: Boolean = false

    fun hasRank() = showRank
}
