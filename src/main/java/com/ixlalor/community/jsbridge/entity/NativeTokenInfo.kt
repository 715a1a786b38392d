package com.ixlalor.community.jsbridge.entity

/**
 * 返回值里的token，通过getToken()
 */
data class NativeTokenInfo(
    var token: String? = null,
    //TODO 网页版里的account_name用account的name还是email？
    var accountName: String? = null,
    var country: String? = null,
    var ssoId: String? = null
)
