package com.ixlalor.community.jsbridge.base

// Hands a native result back to the page as a script
interface IBaseBridgeCallBack<T> : NoProguard {
    fun createJavascript(param: T?): String

    fun evaluateJavascript(param: T?)
}
