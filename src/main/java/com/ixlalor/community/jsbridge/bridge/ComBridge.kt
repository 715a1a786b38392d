/*
 * Native entry point for calls from the web page: callNativeMethod hands the request's method
 * name, the bridge handler, the request and the stored callback to handler.invoke. On success it
 * returns that call's string unchanged. If the call throws, it answers instead with a JSON
 * response body that carries the request's callId and empty params.
 */
package com.ixlalor.community.jsbridge.bridge

import app.util.AppLogger
import app.util.GsonHelper
import com.ixlalor.community.jsbridge.base.BaseBridge
import com.ixlalor.community.jsbridge.base.BaseBridgeHandler
import com.ixlalor.community.jsbridge.base.IBaseBridgeCallBack
import com.ixlalor.community.jsbridge.base.NotFoundMethod
import com.ixlalor.community.jsbridge.base.ScriptRequestBody
import com.ixlalor.community.jsbridge.base.ScriptResponseBody

open class ComBridge(bridgeHandler: BaseBridgeHandler, var callback: IBaseBridgeCallBack<ScriptResponseBody>?) :
    BaseBridge(bridgeHandler) {


    companion object {
        private const val TAG = "ComBridge"
    }

    /**
     * 用于捕获js侧调用过来的方法
     * 找不到方法时返回状态304，其他异常返回状态300
     */
    override fun callNativeMethod(request: ScriptRequestBody): String? {
        return try {
            // The nullable cast lets a handler method that returns null yield null here. A
            // non-String result throws ClassCastException, which falls to the 300 branch.
            val invocationResult =
                handler.invoke(request.method, this@ComBridge.handler, request, callback) as String?
            invocationResult
        } catch (e: NotFoundMethod) {
            AppLogger.debugWithTag(TAG, "callNativeMethod NotFoundMethod")
            ScriptResponseBody(request.callId, "", 304).toJson()
        } catch (e: Exception) {
            AppLogger.debug(
                "callNativeMethod Exception:" + StringBuilder().append(GsonHelper.toJson(request) + " \n " + e.message)
            )
            // The log line serializes the whole request together with the exception message, so
            // the failing call's inputs can be read from the log.
            ScriptResponseBody(request.callId, "", 300).toJson()
        }

    }
}
