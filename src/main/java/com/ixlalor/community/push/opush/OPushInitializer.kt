/*
 * App Startup initializer that initializes the HeyTap push SDK and sets its cloud configuration
 * region to AreaCode.CN. The empty dependency list means no other initializer has to run first.
 */
package com.ixlalor.community.push.opush

import android.content.Context
import androidx.startup.Initializer
import com.heytap.msp.push.HeytapPushManager
import app.config.AreaCode

class OPushInitializer : Initializer<Unit> {

    fun initPush(context: Context) {
        HeytapPushManager.init(context, false)
        HeytapPushManager.initCloudConfig(context, AreaCode.CN)
    }

    override fun create(context: Context) {
        initPush(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>?>?> {
        return ArrayList()
    }
}
