package com.ixlalor.community.jsbridge.base

import app.util.GsonHelper

/**
 * The reply sent back to the page, serialized with Gson. callId pairs it with its request; params
 * defaults to empty and code to 200.
 */
data class ScriptResponseBody(
    var callId: Int,
    var params: String? = "",
    var code: Int = BridgeCode.CODE_SERVICE_OK
) : NoProguard {

    fun toJson(): String = GsonHelper.toJson(this)
}
