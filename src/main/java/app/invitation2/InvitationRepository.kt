/*
 * Contract for reading invitation info and binding an invitation code, each result wrapped in
 * Result.
 */
package app.invitation2

import app.model.BindResult
import app.result.Result
import invite.InvitationInfo

interface InvitationRepository {
    suspend fun getInvitationInfo(): Result<InvitationInfo>
    
    suspend fun bindInvitationCode(code: String): Result<BindResult>
}
