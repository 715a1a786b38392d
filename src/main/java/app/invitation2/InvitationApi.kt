/*
 * Retrofit endpoints for invitations: a POST that validates an invite code sent as a map body, and
 * a GET that lists invite records.
 */
package app.invitation2

import app.model.BindResult
import app.result.Response
import invite.InvitationInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface InvitationApi {

    @POST("/user/api/invite/v1/validate")
    suspend fun validate(@Body body: java.util.HashMap<String, Any>): Response<BindResult>

    @GET("/user/api/invite/v1/queryInviteRecordList")
    suspend fun queryInviteRecordList(): Response<InvitationInfo>
}
