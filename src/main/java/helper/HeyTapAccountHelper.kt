/*
 * Connects the AccountAgent SDK to AccountHelper. Login requests a token for the configured base
 * URL and reports start, failure or finish to whichever callback is set.
 */
package helper

import android.app.Activity
import android.content.Context
import app.base.BaseApp
import app.common.util.AppInfo
import app.invitation.provider.AccountCallback
import com.heytap.usercenter.accountsdk.AccountAgent

/**
 * Signs in through the vendor account SDK; the token it hands out becomes the community token.
 */
class HeyTapAccountHelper(private val context: Context) : AccountHelper {
    private var callback: AccountCallback? = null

    override suspend fun isLogin(): Boolean = AccountAgent.isLogin(context)

    override fun login(activity: Activity?) {
        callback?.onRequestStart()
        // The callback is read when the token arrives, so one set after login still gets the
        // result. The token is saved before onRequestFinish runs.
        AccountAgent.reqToken(context, BaseApp.instance.config.baseUrl) { token ->
            if (token.isNullOrEmpty()) {
                callback?.onRequestFailure()
            } else {
                AppInfo.saveToken(token)
                callback?.onRequestFinish(token)
            }
        }
    }

    override fun setAccountCallback(callback: AccountCallback?) {
        this.callback = callback
    }
}
