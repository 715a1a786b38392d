package helper

import android.app.Activity
import app.invitation.provider.AccountCallback

/**
 * One account SDK behind the account service.
 */
interface AccountHelper {
    suspend fun isLogin(): Boolean

    fun login(activity: Activity?)

    fun setAccountCallback(callback: AccountCallback?)
}
