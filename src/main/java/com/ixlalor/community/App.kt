/*
 * Sets up process-wide services when the application starts. onCreate first runs the base class,
 * then starts the component router with module auto-registration, then chooses the bitmap config
 * for the large-image viewer. After that it initializes the context holder, analytics, network
 * type detection and date formatting, and last the network layer, which receives config. Because
 * config is lateinit, it must be assigned before onCreate reaches the network step; otherwise
 * reading it throws UninitializedPropertyAccessException.
 */
package com.ixlalor.community

import app.analytics.Analytics
import android.app.ActivityManager
import android.graphics.Bitmap
import androidx.core.app.ActivityManagerCompat
import app.base2.BaseCommunityApplication
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.Config
import config.AppConfig
import community.network.RetrofitManager
import app.util.AppLogger
import app.context.AppContextHolder
import app.util.DateFormatter
import app.util.NetworkTypeHelper

class App : BaseCommunityApplication() {
    private val TAG = "App"

    override lateinit var config: AppConfig

    override fun onCreate() {
        super.onCreate()

        // 初始化路由器（组件化）
        Component.init(
            false,
            Config.with(this)
                .optimizeInit(true)
                .autoRegisterModule(true)
                .build()
        )

        // 配置大图预览的位深度
        configureBitmapFormat()
        AppContextHolder.init(this)

        // 初始化 Analytics
        Analytics.init(this)

        // 初始化网络类型检测器
        NetworkTypeHelper.initialize(this)

        // 初始化日期格式化工具
        DateFormatter.setGlobalLocale("h2" == "o2")

        // 初始化 RetrofitManager
        // RetrofitManager 是单例，直接调用
        RetrofitManager.init(this, config)
    }

    /**
     * Returns the same lateinit property, so it throws as well if called before config is
     * assigned.
     */
    fun getAppConfig(): AppConfig = config

    /**
     * 配置大图预览的位深度
     */
    private fun configureBitmapFormat() {
        try {
            val activityManager = applicationContext.getSystemService(ActivityManager::class.java)

            // On low-RAM devices, or when the service lookup returns null, the viewer keeps its
            // default bitmap config.
            if (activityManager != null && !ActivityManagerCompat.isLowRamDevice(activityManager)) {
                // 非低内存设备：使用 ARGB_8888
                SubsamplingScaleImageView.setPreferredBitmapConfig(Bitmap.Config.ARGB_8888)
            }
        } catch (e: Exception) {
            // Any exception is logged and not rethrown, so the rest of onCreate still runs.
            AppLogger.errorWithThrowable(TAG, null, e)
        }
    }
}
