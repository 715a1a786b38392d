package app.invitation.provider

import android.app.Activity

/**
 * The account service (router key): signs the user in and reports to the callback.
 */
interface AccountService {
    fun requestLogin(activity: Activity?)

    fun setAccountCallback(callback: AccountCallback?)

    // A request without a screen to start from
    fun request() = requestLogin(null)
}
