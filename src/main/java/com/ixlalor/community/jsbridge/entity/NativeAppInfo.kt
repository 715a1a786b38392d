/*
 * Carries the app's package name, display name and version code, read from the running app by
 * default.
 */
package com.ixlalor.community.jsbridge.entity

import app.base.BaseApp
import com.ixlalor.community.jsbridge.utils.ApkInfoHelper

class NativeAppInfo(
    var packageName: String? = BaseApp.instance.packageName,
    var appName: String? = ApkInfoHelper.getAppName(BaseApp.instance),
    var versionCode: Int = ApkInfoHelper.getVersionCode(BaseApp.instance),
)
