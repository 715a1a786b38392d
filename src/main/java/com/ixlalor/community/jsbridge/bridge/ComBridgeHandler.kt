/*
 * Page-callable operations. Each takes the raw request and a ComBridgeCallback, and returns the
 * string to send back, or null when the operation only performs an action. Each method forwards to
 * one callback method, and some page-facing names differ from the callback names, e.g.
 * getClientContext calls getClientInfo. With a null callback every method returns null and does
 * nothing.
 */
package com.ixlalor.community.jsbridge.bridge

import app.util.GsonHelper
import com.ixlalor.community.jsbridge.base.BaseBridgeHandler
import com.ixlalor.community.jsbridge.base.ScriptRequestBody
import com.ixlalor.community.jsbridge.entity.JSUrlInfo

open class ComBridgeHandler : BaseBridgeHandler() {

    fun open(param: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        // params should be a JSON object such as {"url": "..."} mapped onto JSUrlInfo. A missing
        // url field leaves url null, and that null is forwarded as is.
        val urlInfo =
            GsonHelper.fromJson(param?.params, JSUrlInfo::class.java)
        callback?.openUrl(urlInfo.url)
        // Action-only operations return null, so the bridge passes no result string back.
        return null
    }

    /**
     * 获取当前App信息
     */
    fun getAppInfo(param: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.getAppInfo()
    }

    /**
     * 获取App对应的信息
     */
    fun getClientContext(param: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.getClientInfo()
    }

    /**
     * 获取设备信息
     */
    fun getDeviceInfo(param: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.getDeviceInfo()
    }

    /**
     * 获取网络状态
     */
    fun getNetworkState(param: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        // The callback method's spelling differs (getNetWorkState), so renaming either side means
        // updating this call.
        return callback?.getNetWorkState()
    }

    fun getSdkVersion(param: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.getSdkVersion()
    }

    /**
     * js获取token
     */
    fun getToken(param: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        return callback?.getToken()
    }

    /**
     * 后退
     */
    fun goBack(param: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        callback?.goBack()
        return null
    }

    /**
     * 页面加载完成
     */
    fun onDomLoadFinish(param: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        callback?.onDomLoadFinish()
        return null
    }

    /**
     * 跳转登录页
     */
    fun showLogin(param: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        callback?.gotoLogin()
        return null
    }

    /**
     * 弹出分享框
     */
    fun showShareMenu(param: ScriptRequestBody?, callback: ComBridgeCallback?): String? {
        // The request's params are ignored here; the callback always receives an empty string.
        callback?.showShareMenu("")
        return null
    }
}
