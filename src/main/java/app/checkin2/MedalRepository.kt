/*
 * Defines the medal operations used by the check-in code. Group, detail, receive and equip calls
 * report failure through Result, while paging returns its data directly.
 */
package app.checkin2

import app.reward.MedalBody
import app.reward.MedalDetailDTO
import app.reward.MedalGroups
import app.reward.MedalPagingData
import app.result.Result

interface MedalRepository {

    suspend fun getMedalGroupsInfo(userId: Long?): Result<MedalGroups>

    suspend fun getMedalPagingData(
        uid: Long,
        type: Int,
        page: Int,
        limit: Int,
    ): MedalPagingData

    suspend fun getMedalDetailsDTO(id: String?, userId: Long?): Result<List<MedalDetailDTO>>

    suspend fun receiveMedal(medalBody: MedalBody?): Result<Boolean>

    suspend fun equipMedal(medalBody: MedalBody?): Result<Boolean>

}
