package app.util

import android.annotation.SuppressLint
import android.webkit.WebView

/**
 * The settings every in-app web page gets: DOM storage and wide viewports on, file access off, and
 * JavaScript only when the caller asks for it.
 */
object WebViewSettingsHelper {
    @SuppressLint("SetJavaScriptEnabled")
    fun applySettings(webView: WebView, javaScriptEnabled: Boolean) {
        webView.settings.apply {
            this.javaScriptEnabled = javaScriptEnabled
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            allowFileAccess = false
        }
    }
}
