package com.ixlalor.community.jsbridge.entity

/**
 * 传入字符串转json
 */
data class JSUrlInfo(var url: String? = null)
