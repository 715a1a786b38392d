/*
 * Hosts a web page in a WebView that is built in code, taking the url, title options and the
 * open-in-browser option from intent extras. onCreate reads the extras, inflates the layout, adds
 * the WebView to its container, calls setupWebView and then calls loadDataWithTheme. setupWebView
 * registers a ComBridge under "HeytapNativeApi". For any host other than the configured app host,
 * loadDataWithTheme then turns off JavaScript and removes that interface before loading. So
 * setupWebView must run first. The back key and the up arrow behave differently: back walks the
 * WebView history, while up always closes the screen.
 */
package com.ixlalor.community.jsbridge

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.webkit.WebViewClientCompat
import app.base.BaseApp
import com.ixlalor.community.jsbridge.base.NoProguard
import com.ixlalor.community.jsbridge.base.ScriptResponseBody
import com.ixlalor.community.jsbridge.bridge.ComBridge
import com.ixlalor.community.jsbridge.bridge.ComBridgeCallback
import com.ixlalor.community.jsbridge.bridge.ComBridgeHandler
import com.ixlalor.community.jsbridge.databinding.ActivityWebBrowserBinding
import com.ixlalor.community.jsbridge.utils.WebViewUtils
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(hostAndPath = "com_web_browser/activity")
class WebBrowserActivity : AppCompatActivity(), NoProguard {

    private lateinit var binding: ActivityWebBrowserBinding
    private lateinit var webView: WebView

    /**
     * Filled from intent extras in onCreate; when an extra is absent, showTitle defaults to true
     * and showOpenWithBrowser to false.
     */
    private var url: String? = null
    private var showTitle = true
    private var independentTitle: String? = null
    private var showOpenWithBrowser = false

    /**
     * A null url loads nothing. The host must equal the configured host exactly, so
     * "m.example.org" against "example.org" counts as a foreign site, and so does a string without
     * a host, whose parsed host is null.
     */
    private fun loadDataWithTheme(url: String?) {
        if (url != null) {
            val uri = Uri.parse(url)
            // Only pages of the app's own site get JavaScript and the native bridge.
            val isOwnSite = uri.host == BaseApp.instance.config.host
            if (!isOwnSite) {
                webView.settings.javaScriptEnabled = false
                // The name must match the one used in setupWebView, or the bridge would stay
                // reachable from the foreign page.
                webView.removeJavascriptInterface("HeytapNativeApi")
            }
            webView.loadUrl(url)
        }
    }

    /**
     * Each call builds a new handler and callback. The callback turns a response body into script
     * with createJavascript and runs it in this WebView, ignoring the script's return value.
     */
    private fun obtainBridge(): ComBridge {
        return ComBridge(
            ComBridgeHandler(), object : ComBridgeCallback(this@WebBrowserActivity) {
                override fun evaluateJavascript(scriptBody: ScriptResponseBody?) {
                    webView.evaluateJavascript(createJavascript(scriptBody)) {
                    }
                }
            }
        )
    }

    /**
     * Settings and the bridge are installed before any load, so the first page already sees them.
     */
    private fun setupWebView() {
        WebViewUtils.setWebSetting(this, webView, true)
        webView.webViewClient = BrowserWebViewClient()
        webView.addJavascriptInterface(obtainBridge(), "HeytapNativeApi")
        webView.webChromeClient = object : WebChromeClient() {

            // When showTitle is false the toolbar title is left alone. Otherwise a non-blank
            // independentTitle wins over every page title, and a null page title becomes an empty
            // string.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (showTitle) {
                    if (independentTitle.isNullOrBlank()) {
                        setTitle(title ?: "")
                    } else {
                        this@WebBrowserActivity.title = independentTitle
                    }
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
        }
    }

    /**
     * Back first steps through the WebView's history and closes the screen only when there is no
     * earlier page.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * webView is lateinit, so it must be created and attached before setupWebView and
     * loadDataWithTheme touch it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = intent.getStringExtra("url")
        showOpenWithBrowser = intent.getBooleanExtra("showOpenWithBrowser", false)
        showTitle = intent.getBooleanExtra("showTitle", true)
        independentTitle = intent.getStringExtra("independentTitle")
        binding = ActivityWebBrowserBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        webView = WebView(this)
        binding.flWebViewContainer.addView(webView)
        setupWebView()
        loadDataWithTheme(url)
    }

    /**
     * The menu is inflated only when the extra asked for it; in that case the method returns true,
     * otherwise it returns the superclass result.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return if (showOpenWithBrowser) {
            super.onCreateOptionsMenu(menu)
            menuInflater.inflate(R.menu.menu_js_bridge_browser, menu)
            true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    override fun onDestroy() {
        // The WebView is handed to the helper together with its container before the activity
        // itself is torn down.
        WebViewUtils.destroyWebView(binding.flWebViewContainer, webView)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.open_with_browser -> {
                // This is the page currently shown, which can differ from the starting url after
                // in-page navigation. A null url does nothing, and a missing browser app is
                // silently ignored.
                val currentUrl = webView.url
                if (currentUrl != null) {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(currentUrl)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * Has no overrides, so the WebView uses WebViewClientCompat's default behaviour.
     */
    private class BrowserWebViewClient : WebViewClientCompat() {

    }
}
