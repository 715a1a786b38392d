package com.ixlalor.community.jsbridge.base

/**
 * One call from page JavaScript: the method name after prefix stripping, the raw params string and
 * the caller's callId.
 */
data class ScriptRequestBody(
    var method: String?,
    var params: String?,
    var callId: Int
) : NoProguard
