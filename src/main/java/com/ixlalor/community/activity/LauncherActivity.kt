/*
 * Acts as the launch gate in front of MainActivity, after installing a splash screen whose exit is
 * animated. The first gate is the stored user-agreement flag. Accepting stores the flag and calls
 * proceedToMain, while declining closes the app without storing anything, so the question comes
 * back on the next launch. proceedToMain goes straight on when ConfigAccessor.isHttp2Enabled is
 * set. Otherwise it asks for analytics consent once and saves the answer in DataStore.
 * startMainScreen applies the analytics flags, registers push, logs a launch event and starts
 * MainActivity.
 */
package com.ixlalor.community.activity

import app.analytics.Analytics
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import com.garberex.appcompat.dialog.app.COUIAlertDialog
import com.ixlalor.bbs.beta.R
import app.base.ConfigAccessor
import app.datastore.DataStore
import text.html.HtmlUtils
import app.push2.PushMessageUtil
import app.post.attachment.SpanLinkUtils
import app.util.AnalyticsTimestamp
import util.getColorFromAttr

class LauncherActivity : AppCompatActivity() {

    /**
     * The class is resolved at runtime through Class.forName, so renaming or moving MainActivity
     * only fails at launch, with ClassNotFoundException.
     */
    private val mainActivityClassName = "com.ixlalor.community.activity.MainActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The inner call is the androidx extension that returns the SplashScreen; the outer one is
        // the private overload below, which attaches the exit animation.
        installSplashScreen(installSplashScreen())

        if (!DataStore.getValue("key_agreed_user_agreement", false)) {
            // The theme's windowBackground colour is applied only on the path that shows the
            // agreement dialog; returning users skip it.
            window.setBackgroundDrawable(ColorDrawable(application.getColorFromAttr(android.R.attr.windowBackground)))
            showUserAgreementDialog()
        } else {
            proceedToMain()
        }

    }

    /**
     * Once an exit listener is set, the splash view stays up until animateSplashExit calls
     * remove().
     */
    private fun installSplashScreen(splashScreen: SplashScreen) {
        splashScreen.setOnExitAnimationListener { splashScreenViewProvider ->
            animateSplashExit(splashScreenViewProvider)
        }
    }

    /**
     * The view fades to zero alpha while moving up by a third of its height over 200 ms; a 900 px
     * view moves 300 px. remove() runs as the end action.
     */
    private fun animateSplashExit(splashScreenViewProvider: SplashScreenViewProvider) {
        val exitAction = { splashScreenViewProvider.remove() }
        val view = splashScreenViewProvider.view
        // 向上移动并淡出，结束后移除启动页
        view.animate()
            .alpha(0f)
            .translationYBy(-view.height / 3f)
            .setDuration(200L)
            .withEndAction(exitAction)
            .start()
    }

    private fun proceedToMain() {
        // In this mode no consent is asked, and startMainScreen turns analytics and Crashlytics on
        // unconditionally.
        if (ConfigAccessor.isHttp2Enabled) {
            // 在同意协议后直接跳转到主页
            startMainScreen()
            finish()
        } else {
            // 如果已选择过统计收集，直接进入主界面
            if (showAnalyticsDialog()) {
                startMainScreen()
                finish()
            }
        }
    }

    /**
     * 启动主屏幕
     */
    private fun startMainScreen() {
        if (ConfigAccessor.isHttp2Enabled) {
            Analytics.setAnalyticsEnable(true)
            Analytics.setCrashlyticsEnable(true)
        } else {
            // Only a stored 1 (agreed) enables collection here; 0 and 2 leave both flags
            // untouched.
            if (DataStore.getValue("key_analytics_collection", 0) == 1) {
                Analytics.setAnalyticsEnable(true)
                Analytics.setCrashlyticsEnable(true)
            }
        }

        // Push registration, the client id and the "boost" event run on every pass through this
        // method, after the analytics flags are set.
        PushMessageUtil.register(application, false)
        Analytics.setClientId()
        // 发送应用启动的分析数据
        Analytics.logEvent("boost") {
            putString("time", AnalyticsTimestamp.timestamp)
        }

        // 直接启动主界面
        val intent = Intent(this, Class.forName(mainActivityClassName))
        startActivity(intent)
    }

    /**
     * 展示数据收集对话框
     */
    private fun showAnalyticsDialog(): Boolean {
        // Stored values: 0 means never asked, 1 means agreed and 2 means declined, so any answer
        // skips the dialog.
        if (DataStore.getValue("key_analytics_collection", 0) != 0) {
            return true
        }

        val experienceProgram = getString(R.string.community_user_experience_program)
        val message = getString(R.string.analytics_collection_message, experienceProgram)
        val spannableMessage = SpannableString(message)
        // The occurrence of the programme name inside the message receives the URL span.
        SpanLinkUtils.applyUrlSpan(spannableMessage, experienceProgram, "")

        // 创建一个自定义的消息视图，用于高亮
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_agreement_content, null)
        // The cast requires the layout's root view to be a TextView; any other root throws
        // ClassCastException.
        val messageTextView = dialogView as TextView
        messageTextView.movementMethod = LinkMovementMethod()
        messageTextView.text = spannableMessage

        val dialog = COUIAlertDialog.Builder(this)
            .setTitle(R.string.analytics_collection_dialog)
            .setView(dialogView)
            .setPositiveButton(R.string.experience_program_agree) { _, _ ->
                DataStore.putValue("key_analytics_collection", 1)
                // Both buttons save the choice before navigating, so later launches return true at
                // the top of this method.
                startMainScreen()
                finish() // 关闭当前Activity
            }
            .setNegativeButton(R.string.experience_program_disagree) { _, _ ->
                DataStore.putValue("key_analytics_collection", 2)
                startMainScreen()
                finish() // 关闭当前Activity
            }
            .setCancelable(false)
            .create()

        // The same link handling is applied to the dialog's own message view if one exists; each
        // step of the chain tolerates null.
        dialog.window?.decorView?.findViewById<TextView>(R.id.message)?.movementMethod =
            LinkMovementMethod()

        // Showing a dialog on a finishing or destroyed activity would fail, so in that case it is
        // skipped, and the method still returns false.
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }

        // false stops proceedToMain from navigating while the dialog waits for an answer.
        return false
    }

    /**
     * 展示用户协议对话框
     */
    private fun showUserAgreementDialog() {
        val htmlString = getString(R.string.nova_community_agreement_message)
        // The agreement string holds HTML, which is converted into styled spans with clickable
        // links.
        val styledText = HtmlUtils.toSpanned(htmlString)
        // 创建一个自定义的消息视图，用于高亮
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_agreement_content, null)
        val messageTextView = dialogView as TextView
        messageTextView.movementMethod = LinkMovementMethod()
        messageTextView.text = styledText

        // Because the dialog cannot be cancelled, only a button closes it.
        val dialog = COUIAlertDialog.Builder(this)
            .setTitle(R.string.user_agreement_dialog)
            .setView(dialogView)
            .setPositiveButton(R.string.agree_continue) { _, _ ->
                DataStore.putValue("key_agreed_user_agreement", true)
                // After the flag is stored, the flow follows the same path as a returning user.
                proceedToMain()
            }
            .setNegativeButton(R.string.disagree_quit) { _, _ ->
                finish()
            }
            .setCancelable(false)
            .create()

        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }
}
