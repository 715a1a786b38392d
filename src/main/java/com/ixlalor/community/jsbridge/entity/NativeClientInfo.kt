/*
 * Carries the device model, Android release and default locale as a language tag.
 */
package com.ixlalor.community.jsbridge.entity

import android.os.Build
import java.util.Locale

class NativeClientInfo(
    var model: String? = Build.MODEL,
    var osVersion: String? = Build.VERSION.RELEASE,
    var language: String? = Locale.getDefault().toLanguageTag(),
)
