package com.ixlalor.community.jsbridge.entity

/**
 * 当前App联网情况
 */
class NativeNetworkState(var state: Int = 0) {


}
