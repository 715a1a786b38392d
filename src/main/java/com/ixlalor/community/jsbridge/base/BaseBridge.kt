/*
 * The object exposed to page JavaScript. invoke keeps only the last dot-separated part of the
 * called name, wraps it with params and callId in a ScriptRequestBody and hands it to the
 * subclass's callNativeMethod, whose string is returned to the page. The broadcast entry points
 * forward to hooks that are empty here.
 */
package com.ixlalor.community.jsbridge.base

import app.util.AppLogger

abstract class BaseBridge(var handler: BaseBridgeHandler) {

    companion object {
        private const val TAG = "BaseBridge"
    }

    fun registerBroadcast(action: String?) {

    }

    /**
     * 移除广播
     */
    fun removeBroadcast(action: String?) {

    }

    /**
     *  发送广播
     */
    fun sendBroadcast(action: String?, data: String?) {

    }

    @android.webkit.JavascriptInterface
    fun invoke(name: String, params: String?, callId: Int): String? {
        AppLogger.errorWithTag(TAG, "invoke name = $name params = $params callId = $callId")
        var methodName = name
        if (name.contains(".")) {
            val nameAndParams = name.split(".")
            if (nameAndParams.isNotEmpty()) {
                methodName = nameAndParams[nameAndParams.size - 1]
            }
        }
        AppLogger.errorWithTag(TAG, "invoke methodName = $methodName params = $params callId = $callId")
        return callNativeMethod(ScriptRequestBody(method = methodName, callId = callId, params = params))
    }

    /**
     * 注册广播
     */
    @android.webkit.JavascriptInterface
    fun registerBroadcastReceiver(jsonParams: String?, callId: String?) {
        registerBroadcast(jsonParams)
    }

    /**
     * 移除广播
     */
    @android.webkit.JavascriptInterface
    fun removeBroadcastReceiver(jsonParams: String?) {
        removeBroadcast(jsonParams)
    }

    /**
     * 发送广播
     * @param jsonParams 参数
     * */
    @android.webkit.JavascriptInterface
    fun broadcast(action: String?, jsonParams: String?) {
        sendBroadcast(action, jsonParams)
    }

    abstract fun callNativeMethod(request: ScriptRequestBody): String?
}
