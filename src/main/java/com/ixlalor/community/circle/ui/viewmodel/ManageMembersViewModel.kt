/*
 * Backs a circle's member-management screen. It takes the circle id and CircleInfo from saved
 * state, fetching the info when it is absent, and derives the name, identity and permission checks
 * from the latest loaded value. Member lists come from MembersPagingSource, with separators
 * between the manager and regular sections, or from a search pager. Remove and admin-change
 * actions are written into trigger LiveData fields. Each new trigger value starts a request whose
 * Loading and final Result are observed through the matching result LiveData.
 */
package com.ixlalor.community.circle.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.api.CircleApi
import app.api.MembersPagingSource
import app.api.SearchMembersPagingSource
import app.base.BaseApp
import app.comment.BindableItem
import app.comment.Identity
import app.comment.Member
import app.comment.toIdentity
import app.model.CircleInfo
import app.model.CircleMember
import app.result.Result
import app.util.LoginChecker
import com.ixlalor.community.circle.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import member.presenter.MemberPresenter

class ManageMembersViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val circleRepository: CircleApi,
) : MemberPresenter<Member>() {

    /**
     * Declared before the init block because init writes to it, and property initializers and init
     * blocks run in source order.
     */
    private val circleInfoData = MutableLiveData<Result<CircleInfo>>()

    private val circleInfo: LiveData<Result<CircleInfo>> = circleInfoData

    val circleId: Long

    init {
        // A missing circle id fails construction with IllegalArgumentException, so every later
        // call can rely on circleId being set.
        circleId =
            savedStateHandle.get<Long>("key_circle_id")
                ?: throw IllegalArgumentException("Circle id should not empty.")
        // When saved state already holds a CircleInfo, it is published at once with setValue, so
        // the getters see it right after construction; otherwise the info is fetched.
        val initCircleInfo = savedStateHandle.get<CircleInfo>("key_circle_info")
        if (initCircleInfo == null) {
            loadCircleInfo(circleId)
        } else {
            circleInfoData.value = Result.Success(initCircleInfo)
        }
    }

    private fun loadCircleInfo(circleId: Long) {
        // Without a login no request is made, and observers receive Result.NoNetwork instead.
        if (!LoginChecker.isLoggedIn(BaseApp.getInstance())) {
            circleInfoData.postValue(Result.NoNetwork)
            return
        }

        // The request runs on the IO dispatcher and is cancelled with viewModelScope; postValue is
        // needed because this code is off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val result = circleRepository.getCircle(circleId)
            circleInfoData.postValue(result)
        }
    }

    /**
     * Each call builds a new Pager of 30-item pages over SearchMembersPagingSource for the query,
     * cached in viewModelScope so collectors share the loaded pages.
     */
    override fun searchMembers(query: String): Flow<PagingData<Member>> {
        return Pager(
            config = PagingConfig(pageSize = 30),
            pagingSourceFactory = {
                SearchMembersPagingSource(circleId, query, circleRepository)
            }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Like the getters below, this reads whatever circleInfo holds right now, and that value stays
     * unset until a fetch posts its result, so the answer depends on load state.
     */
    fun getCircleName(): String? {
        return circleInfo.value.convertOnSuccess { info ->
            return@convertOnSuccess info?.name
        }
    }

    fun getCircleUser(): Identity? {
        return circleInfo.value.convertOnSuccess { info ->
            return@convertOnSuccess info.toIdentity()
        }
    }

    /**
     * True when the loaded permission set has either of the two given permission values; missing
     * info or permission yields false.
     */
    fun canManageMembers(): Boolean {
        return circleInfo.value.convertOnSuccess { info ->
            info?.getPermission()?.hasAnyPermission(
                2199023255552L,
                1099511627776L
            ) ?: false
        }
    }

    fun hasPermission(permission: Long) :Boolean{
        return circleInfo.value.convertOnSuccess { info ->
            info?.getPermission()?.hasPermission(permission) ?: false
        }
    }

    override fun createDataSource(): PagingSource<Int, BindableItem<Member>> {
        return MembersPagingSource(circleId, circleRepository)
    }

    /**
     * For a list ordered managers then regular members, e.g. [A manager, B manager, C regular]:
     * (null, A) gives the administrator Label, (A, B) gives null, (B, C) gives a Separator and (C,
     * null) gives null. Items that are not MemberItem have a null isManager, which counts as a
     * change next to any member.
     */
    override fun getSeparatorsGenerator(): suspend (before: BindableItem<Member>?, after: BindableItem<Member>?) -> BindableItem<Member>? =
        { before, after ->
            if (before == null) {
                // begin of the list, insert `Admin` label
                val item = after as? BindableItem.MemberItem

                if (item?.data?.isManager == true) {
                    BindableItem.Label(R.string.nova_community_label_circle_administrator)
                } else {
                    null
                }
            } else if (after != null) {
                // mid of the list, check circle manager and regular
                // insert seperator item when `managership` changed
                val prevIsManager = (before as? BindableItem.MemberItem)?.data?.isManager
                val curIsManager = (after as? BindableItem.MemberItem)?.data?.isManager

                if (prevIsManager != curIsManager) {
                    BindableItem.Separator()
                } else {
                    // in the same section, no need to insert separator
                    null
                }
            } else {
                // end of the list, no separator needed
                null
            }
        }

    /**
     * Must be declared before removeMemberResult, whose switchMap initializer reads it during
     * construction.
     */
    private val userIdTrigger = MutableLiveData<Long>()

    /**
     * Each new user id switches to a fresh liveData block, which runs once the result has an
     * active observer.
     */
    val removeMemberResult = userIdTrigger.switchMap { userId ->
        liveData<Result<Boolean>>(Dispatchers.IO) {
            emit(Result.Loading)
            val result = circleRepository.removeCircleMember(circleId, userId)

            // A success carrying data is held for one second before it is emitted, so Loading
            // stays the latest value during that time; failures and null data are emitted at once.
            if (result is Result.Success && result.data != null) {
                delay(1000)
            }

            emit(result)
        }
    }

    /**
     * Passes toApprove as the manager flag to setCircleAdmin through changePermissionResult.
     */
    fun changeManagementPermission(user: CircleMember, toApprove: Boolean) {
        permissionTrigger.value = UserWithPermission(user, toApprove)
    }

    /**
     * Only the user's id is used, and the removal runs through removeMemberResult.
     */
    fun removeMember(user: CircleMember) {
        userIdTrigger.value = user.id
    }

    private data class UserWithPermission(val user: CircleMember, val manager: Boolean)

    /**
     * Declared before changePermissionResult for the same initialization-order reason as
     * userIdTrigger.
     */
    private val permissionTrigger = MutableLiveData<UserWithPermission>()

    val changePermissionResult = permissionTrigger.switchMap {
        liveData<Result<Boolean>>(Dispatchers.IO) {
            emit(Result.Loading)

            val result = circleRepository.setCircleAdmin(circleId, it.user.id, it.manager)
            // Same one-second hold as in removeMemberResult before a successful result is emitted.
            if (result is Result.Success && result.data != null) {
                delay(1000)
            }

            emit(result)
        }
    }
}
