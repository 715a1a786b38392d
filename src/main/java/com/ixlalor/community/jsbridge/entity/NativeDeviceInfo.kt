package com.ixlalor.community.jsbridge.entity

/**
 * 设备信息
 */
class NativeDeviceInfo
