/*
 * Thin wrapper over InvitationApi: validateInvite builds the map body from a Params builder block,
 * while queryRecords forwards directly. The Retrofit proxy is created once per instance.
 */
package app.invitation2

import app.model.BindResult
import app.params.Params
import app.result.Response
import community.network.RetrofitManager
import invite.InvitationInfo

class InvitationService {
    private val api: InvitationApi = RetrofitManager.serviceCreator.createService(InvitationApi::class.java)

    suspend fun validateInvite(block: Params.() -> Unit): Response<BindResult> {
        return api.validate(Params.build(block))
    }

    suspend fun queryRecords(): Response<InvitationInfo> {
        return api.queryInviteRecordList()
    }
}
