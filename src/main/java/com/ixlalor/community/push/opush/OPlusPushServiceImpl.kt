/*
 * Registers the app with HeyTap push and forwards the resulting register ID to
 * PushMessageUtil.enqueueTokenUpdate. register only starts registration; the ID arrives later in
 * RegisterCallback.onRegister, which passes it to update. updateToken re-sends the SDK's cached
 * register ID when there is one and otherwise registers again. The app key and secret are picked
 * on each access by FlagHolder.isEnabled. Every entry point does nothing when isSupportPush
 * returns false.
 */
package com.ixlalor.community.push.opush

import android.app.Application
import app.base.BaseApp
import app.base.FlagHolder
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.xiaojinzi.component.anno.ServiceAnno
import app.push2.PushMessageUtil
import push.PushServiceKey
import app.util.AppLogger

@ServiceAnno(singleTon = true, value = [PushServiceKey::class])
class OPlusPushServiceImpl : PushServiceKey {

    /**
     * One callback instance is reused for every registration this object starts.
     */
    private val callback = RegisterCallback()

    inner class RegisterCallback : ICallBackResultService {
        override fun onRegister(code: Int, registerId: String?) {
            update(registerId)
        }

        // Unregister, status and push-time results are ignored; only onRegister and onError act.
        override fun onUnRegister(code: Int) {
        }

        override fun onError(code: Int, msg: String?) {
            AppLogger.errorWithTag(TAG, "RegisterCallback error,code = $code, msg = $msg")
        }

        override fun onGetPushStatus(code: Int, status: Int) {
        }

        override fun onGetNotificationStatus(code: Int, status: Int) {
        }

        override fun onSetPushTime(code: Int, result: String?) {
        }
    }

    /**
     * A null ID is only logged; any non-null ID, even an empty one, is queued for upload.
     */
    private fun update(registerId: String?) {
        if (registerId == null) {
            AppLogger.errorWithTag(TAG, "OPush registerID is null")
        } else {
            AppLogger.debugWithTag(TAG, "registerID = $registerId")
            PushMessageUtil.enqueueTokenUpdate(registerId)
        }
    }

    override fun register(application: Application, notifyEnabled: Boolean) {
        if (HeytapPushManager.isSupportPush(application)) {
            //推送通道注册
            //注册状态会在RegisterCallback#onRegister 方法中返回
            HeytapPushManager.register(application, key, secret, callback)
        }
    }

    /**
     * Not an override of PushServiceKey; any exception from the SDK is logged and swallowed.
     */
    fun unRegister() {
        try {
            if (HeytapPushManager.isSupportPush(BaseApp.instance)) {
                HeytapPushManager.unRegister()
            }
        } catch (t: Exception) {
            AppLogger.errorWithThrowable(TAG, "unRegister error", t)
        }
    }

    override fun updateToken() {
        if (HeytapPushManager.isSupportPush(BaseApp.instance)) {
            val registerID = HeytapPushManager.getRegisterID()
            // A null or empty cached ID starts a fresh registration, whose ID comes back through
            // onRegister rather than from this call.
            if (registerID.isNullOrEmpty()) {
                register(application = BaseApp.instance, notifyEnabled = false)
            } else {
                update(registerID)
            }
        }
    }

    /**
     * Read each time register runs, so a change to FlagHolder.isEnabled takes effect on the next
     * registration.
     */
    private val key: String
        get() = if (FlagHolder.isEnabled) appKeyDebug else appKey

    private val secret: String
        get() = if (FlagHolder.isEnabled) appSecretDebug else appSecret

    companion object {
        private const val TAG = "OPPushMessageServiceImpl"
        private const val appKey = "YOUR_APP_KEY"
        private const val appSecret = "YOUR_APP_SECRET"
        private const val appKeyDebug = "YOUR_APP_KEY"
        private const val appSecretDebug = "YOUR_APP_SECRET"
    }

}
