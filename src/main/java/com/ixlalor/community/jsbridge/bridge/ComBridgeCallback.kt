/*
 * Abstract native side of the bridge. Each public method answers one page request, either by
 * serializing a freshly built entity to JSON or by triggering an app action such as login or
 * opening a browser. ComBridgeHandler forwards page requests to these methods, and
 * createJavascript builds the script text that carries a response back to the page. Subclasses
 * supply the remaining IBaseBridgeCallBack behaviour.
 */
package com.ixlalor.community.jsbridge.bridge

import android.content.Context
import app.common.util.AppInfo as KickoffInfo
import app.util.AppLogger
import app.util.GsonHelper
import app.util.handleTokenInvalid
import com.ixlalor.community.jsbridge.base.IBaseBridgeCallBack
import com.ixlalor.community.jsbridge.base.ScriptResponseBody
import com.ixlalor.community.jsbridge.entity.NativeAppInfo
import com.ixlalor.community.jsbridge.entity.NativeClientInfo
import com.ixlalor.community.jsbridge.entity.NativeDeviceInfo
import com.ixlalor.community.jsbridge.entity.NativeNetworkState
import com.ixlalor.community.jsbridge.entity.NativeSDKInfo
import com.ixlalor.community.jsbridge.entity.NativeTokenInfo
import com.ixlalor.community.jsbridge.utils.JsCallNativeMethodUtils

abstract class ComBridgeCallback(var context: Context) : IBaseBridgeCallBack<ScriptResponseBody> {


    companion object {
        private const val TAG = "ComBridgeCallback"
    }

    fun getAppInfo(): String {
        AppLogger.errorWithTag(TAG, "getAppInfo")
        // A new NativeAppInfo is built and serialized on every call, so nothing is cached between
        // requests.
        val nativeAppInfo = NativeAppInfo()
        return GsonHelper.toJson(nativeAppInfo)
    }

    fun getClientInfo(): String {
        AppLogger.errorWithTag(TAG, "getClientInfo")
        val nativeClientInfo = NativeClientInfo()
        return GsonHelper.toJson(nativeClientInfo)
    }

    fun getDeviceInfo(): String {
        AppLogger.errorWithTag(TAG, "getDeviceInfo")
        // NativeDeviceInfo declares no properties, so the serialized result holds no fields.
        val nativeDeviceInfo = NativeDeviceInfo()
        return GsonHelper.toJson(nativeDeviceInfo)
    }


    fun getNetWorkState(): String {
        AppLogger.errorWithTag(TAG, "getNetWorkState")
        // Nothing sets state here, so it keeps its default of 0 in the returned JSON.
        val networkState = NativeNetworkState()
        return GsonHelper.toJson(networkState)
    }

    fun getSdkVersion(): String {
        AppLogger.errorWithTag(TAG, "getSdkVersion")
        val nativeSdkVersion = NativeSDKInfo()
        return GsonHelper.toJson(nativeSdkVersion)
    }

    fun getToken(): String {
        AppLogger.errorWithTag(TAG, "getToken")
        //TODO token来源是查询数据库？还是内存中的？可能需要额外处理
        val token = NativeTokenInfo(KickoffInfo.getToken())
        return GsonHelper.toJson(token)
    }

    fun gotoLogin() {
        AppLogger.errorWithTag(TAG, "gotoLogin")
        // This returns nothing to the page; the effect is whatever handleTokenInvalid does in the
        // app.
        handleTokenInvalid()
    }

    fun openUrl(url: String?) {
        AppLogger.errorWithTag(TAG, "openUrl")
        // The url is passed on as received, including null, together with the context this
        // callback was built with.
        JsCallNativeMethodUtils.openBrowser(context, url)
    }

    fun showShareMenu(params: String?) {
        AppLogger.errorWithTag(TAG, "showShareMenu")
    }

    /**
     * @return "javascript:" + "callback(" + param.callId + "," + param.params + ")"
     */
    override fun createJavascript(param: ScriptResponseBody?): String {
        // callId and params are joined as raw text, so params must already be a valid script
        // expression. For example, callId 7 with params {"ok":1} gives
        // javascript:callback(7,{"ok":1}). A null param produces the text null in both slots.
        var complete = "javascript:" + "callback(" + param?.callId + "," + param?.params + ")"
        return complete
    }

    override fun evaluateJavascript(param: ScriptResponseBody?) {
    }

    /**
     * 回退
     */
    fun goBack() {
        AppLogger.errorWithTag(TAG, "goBack")

    }

    /**
     * 网页加载完成
     */
    fun onDomLoadFinish() {
        AppLogger.errorWithTag(TAG, "onDomLoadFinish")

    }
}
