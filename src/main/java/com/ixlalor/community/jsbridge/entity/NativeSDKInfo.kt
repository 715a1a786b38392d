/*
 * Carries the device's Android SDK level, read from Build by default.
 */
package com.ixlalor.community.jsbridge.entity

import android.os.Build

class NativeSDKInfo(var sdkVersion: Int = Build.VERSION.SDK_INT)
