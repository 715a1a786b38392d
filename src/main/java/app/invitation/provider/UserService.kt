package app.invitation.provider

import android.app.Activity
import app.model.LoginResult
import app.result.Result

/**
 * Sign-in as the screens start it: login shows the sign-in dialog, queryInviteData reads the
 * invitation state of the account.
 */
interface UserService {
    suspend fun login(showDialog: Boolean, activity: Activity)

    suspend fun queryInviteData(): Result<LoginResult>
}
