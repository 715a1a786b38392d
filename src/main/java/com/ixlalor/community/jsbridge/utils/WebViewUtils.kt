/*
 * Prepares WebView instances for use and tears them down. setWebSetting applies one fixed
 * configuration and then hands off to setNightMode, which changes forced darkening only while the
 * system is in night mode. destroyWebView detaches and releases a WebView, and it reuses
 * setWebViewFileSetting to lock file and content access and to switch JavaScript off before
 * destruction.
 */
package com.ixlalor.community.jsbridge.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import app.util.AppLogger
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

object WebViewUtils {

    private const val TAG = "WebViewUtils"

    @Suppress("DEPRECATION")
    @SuppressLint("WrongConstant", "SetJavaScriptEnabled")
    fun setWebSetting(context: Context, webView: WebView, isAppDarkMode: Boolean = false) {
        val settings = webView.settings
        settings.apply {
            javaScriptEnabled = true
            blockNetworkImage = false
            pluginState = WebSettings.PluginState.ON
            loadsImagesAutomatically = true
            setSupportZoom(true)
            builtInZoomControls = true
            domStorageEnabled = false
            defaultZoom = WebSettings.ZoomDensity.FAR
            useWideViewPort = true
            allowFileAccess = false
            allowContentAccess = false // 禁止 content://
            userAgentString = "${userAgentString}${ApkInfoHelper.getAppFormatVersion(context)}"
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
        }
        // Third-party cookies are accepted per WebView, so each configured instance needs this
        // call.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        // Compatibility mode lets secure pages load some insecure subresources instead of blocking
        // all of them.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // LOAD_NO_CACHE loads from the network instead of the cache. The textZoom of 100 below
        // keeps page text from scaling with the system font size.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.defaultTextEncodingName = "utf-8"
        settings.textZoom = 100
        setNightMode(context, settings, isAppDarkMode)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setWebViewFileSetting(webView: WebView, enableJavaScript: Boolean = false) {
        webView.settings.apply {
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowContentAccess = false // 禁止 content://
            javaScriptEnabled = enableJavaScript
        }
    }

    @Suppress("DEPRECATION")
    private fun setNightMode(context: Context, webSettings: WebSettings, isAppDarkMode: Boolean) {
        // Night mode comes from the uiMode bits of the current configuration, not from
        // isAppDarkMode, which only picks the darkening strategy.
        val isCurrentDarkMode = (((context.resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES))
        if (!isCurrentDarkMode) {
            return
        }
        // Force dark is always switched on while the system is in night mode
        if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
            // Each WebSettingsCompat call runs only when the installed WebView reports support for
            // that feature; otherwise the setting is left unchanged.
            WebSettingsCompat.setForceDark(webSettings, 2)
        }
        // The dark strategy depends on whether the app itself is in dark mode
        if (WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY")) {
            WebSettingsCompat.setForceDarkStrategy(
                webSettings,
                if (isAppDarkMode) {
                    2
                } else {
                    1
                }
            )
        }
    }

    @Suppress("DEPRECATION")
    fun destroyWebView(webViewContainer: ViewGroup, webview: WebView?) {
        // A null WebView returns before the container is cleared.
        if (null == webview) return
        (webview.parent as ViewGroup?)?.removeView(webview)
        webViewContainer.removeAllViews()
        try {
            webview.stopLoading()
            webview.clearView()
            webview.webChromeClient = null
            // Calling this with the default argument also turns JavaScript off, so no script runs
            // during the rest of the teardown.
            setWebViewFileSetting(webview)
            webview.clearCache(true)
            webview.removeAllViews()
            // destroy comes last because the WebView cannot be used after it. An exception at any
            // earlier step stops the sequence and is only logged.
            webview.destroy()
        } catch (e: Exception) {
            AppLogger.errorWithThrowable(TAG, "destroyWebView error", e)
        }
    }

}
