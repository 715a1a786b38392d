/*
 * Exposes a paged, cached list of accounts that a user follows, defaulting to the signed-in user,
 * and forwards follow and unfollow calls to the repository.
 */
package com.ixlalor.community.profile.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.base.BaseApp
import app.model.CircleMember
import app.repo.FollowingPagingSource
import app.repo.ProfileRepository
import app.result.Result

class FollowingViewModel(savedStateHandle: SavedStateHandle,private val repository: ProfileRepository) : ViewModel() {
    private val userId: Long? = savedStateHandle.get<Long>("key_user_id")

    /**
     * A new source is built on each refresh, choosing the passed id, then the signed-in id, then
     * 0.
     */
    val pagingData = Pager(
        PagingConfig(pageSize = 30)
    ) {
        // Falls back to the signed-in user when no user id was passed
        val id = BaseApp.instance.currentUser?.id
        FollowingPagingSource(userId?:id?:0,repository)
    }.flow
        .cachedIn(viewModelScope)
    suspend fun followUser(userId: Long): Result<Boolean> {
        return repository.followUser(userId)
    }
    fun isCurrentUserList(): Boolean{
        // With no user id passed, the list is treated as the current user's own; otherwise
        // CircleMember.isCurrentUser decides.
        return userId?.let { CircleMember.isCurrentUser(it) }?:true
    }


    /**
     * Returns the repository's Result unchanged.
     */
    suspend fun unfollowUser(userId: Long): Result<Boolean> {
        return repository.unfollowUser(userId)
    }
}
