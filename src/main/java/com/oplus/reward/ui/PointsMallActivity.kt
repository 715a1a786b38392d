/*
 * Hosts the points mall screen: it reads the country code and optional red-coins URL from the
 * launching intent into the view model, then renders a Compose screen whose callbacks route to the
 * web browser activity or the history activity. The point store opens only once the view model's
 * state holds a successful load, because its URL comes from the loaded points data.
 */
package com.oplus.reward.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import app.base.BaseApp
import app.common.util.AppInfo
import app.paging.ui.PointsMallScreen
import app.result.Result
import com.oplus.reward.ui.history.PointsHistoryActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@RouterAnno(hostAndPath = "reward/pointsMall")
class PointsMallActivity : Hilt_PointsMallActivity() {

    /**
     * Does nothing while the state is loading, failed or unset. On success the URL comes from the
     * PointsInfo half of the loaded pair, and the user token is sent twice under two cookie names.
     */
    private fun openPointStore() {
        val data = viewModel.state.value
        if (data is Result.Success) {
            Router.with(this)
                .hostAndPath("web_browser/activity")
                .putString("url", data.data.first.pointStoreUrl)
                .putStringArray(
                    "cookies", arrayOf(
                        "oneplusclient=3",
                        "onepluspn=${BaseApp.instance.packageName}",
                        "oneplusacid=${AppInfo.getToken()}",
                        "ONEPLUSID=${AppInfo.getToken()}"
                    )
                )
                .putBoolean("enableJavaScript", true)
                .forward()
        }
    }

    private fun openTermsActivity() {
        Router.with(this)
            .hostAndPath("web_browser/activity")
            .putString("url", viewModel.redCoinsUrl.value)
            .putBoolean("showTitle", false)
            .putBoolean("enableJavaScript", true)
            .forward()
    }

    private val viewModel: PointsMallViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launching without a country code fails fast with IllegalArgumentException. Reading
        // viewModel here also creates it, and its init starts loading.
        viewModel.countryCode.value =
            intent.getStringExtra("key_country_code") ?: throw IllegalArgumentException(
                "User country code should not empty."
            )
        viewModel.redCoinsUrl.value = intent.getStringExtra("key_red_coins_url")
        // Lets the Compose content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            PointsMallScreen(
                viewModel = viewModel,
                onBack = ::onBackPressed,
                onOpenHistory = ::openHistoryActivity,
                onOpenTerms = ::openTermsActivity,
                onRule = ::openPointStore
            )
        }
    }

    private fun openHistoryActivity() {
        startActivity(Intent(this, PointsHistoryActivity::class.java))
    }

    /**
     * Treats the up button the same as back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
