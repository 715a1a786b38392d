/*
 * Hosts the app's main navigation screen behind the "main/activity" route, with setup provided by
 * a Hilt-generated base class. preSetup fetches the Firebase push token before the base setup
 * continues. A back press is first offered to the fragment currently shown in the NavHostFragment,
 * which can consume it. Tab names arriving in later intents are forwarded on the "changeTab" bus
 * channel. A "quit_app" analytics event is logged on destroy.
 */
package com.ixlalor.community.activity

import app.analytics.Analytics
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.base3.BaseFragment
import com.ixlalor.bbs.beta.R
import com.ixlalor.community.bus.LiveDataBus
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint
import app.push2.PushMessageUtil
import app.util.AnalyticsTimestamp
import app.util.AppLogger

@RouterAnno(hostAndPath = "main/activity")
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun preSetup() {
        super.preSetup()
        PushMessageUtil.fetchTokenForFirebase()
    }

    override fun shouldSkipHomeRedirect(): Boolean {
        return true
    }

    override fun onBackPressed() {
        // 拦截应用的跳回桌面的响应，按照功能来判定是否进行拦截
        // 获取当前展示的Fragment
        val navHostFragment = supportFragmentManager.fragments.lastOrNull() as? NavHostFragment

        if (navHostFragment != null) {
            val baseFragment = navHostFragment.childFragmentManager
                .fragments.getOrNull(0) as? BaseFragment<*>

            // A missing child, or one that isn't a BaseFragment, counts as not intercepting.
            if (baseFragment?.shouldInterceptBack() == true) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The screen name is fixed and the time is taken when the event is logged.
        Analytics.logEvent("quit_app") {
            putString("screen_name", "Homepage_HomepageDetails")
            putString("time", AnalyticsTimestamp.timestamp)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            // A reused activity receives the new intent here rather than in onCreate; intents
            // without "key_tab_name" change nothing.
            val tabName = intent?.getStringExtra("key_tab_name")
            if (tabName != null) {
                // 发送 tab 名称的消息
                LiveDataBus.get("changeTab").postValue(tabName)
            }
        } catch (e: Exception) {
            AppLogger.errorWithThrowable(TAG, "onNewIntent", e)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    private companion object {
        private const val TAG = "MainActivity"
    }
}
