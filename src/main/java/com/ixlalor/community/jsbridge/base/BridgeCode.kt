package com.ixlalor.community.jsbridge.base

/**
 * Status codes for ScriptResponseBody.code; 200 is that field's default.
 */
object BridgeCode {
    const val CODE_SERVICE_OK: Int = 200
    const val CODE_SERVICE_COMMON_ERROR = 300
    const val CODE_SERVICE_NOT_FIND_METHOD = 304
}
