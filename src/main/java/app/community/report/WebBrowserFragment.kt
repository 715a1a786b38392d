/*
 * Shows a web page in a WebView. The URL, cookies and display options come from the hosting
 * activity's intent extras. onViewCreated trims the "url" extra and adds an https prefix. If the
 * "white" extra is set or the host matches a pattern from global settings, it sets cookies,
 * configures the WebView and loads the page. Otherwise it hides the WebView and shows a panel that
 * can open the URL externally. The fields read by the menu and the chrome client take their intent
 * values only once setupWebView runs. Back presses walk the WebView history before falling back to
 * the base behaviour.
 */
package app.community.report

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import app.base.BaseApp
import app.base3.BaseFragment
import app.binding.WebPageBinding
import app.util.AppLogger
import app.util.WebViewSettingsHelper
import app.util.resolveHost
import app.util.withHttpsPrefix
import com.ixlalor.community.common.ui.R
import com.ixlalor.community.common.viewmodel.GlobalViewModel

class WebBrowserFragment : BaseFragment<WebPageBinding>() {

    private val TAG = "WebBrowser"
    /**
     * These four fields keep their defaults until setupWebView reads the intent, so on the
     * rejected-URL path no menu is shown.
     */
    private var javaScriptEnabled = false
    private var showOpenWithBrowser = false
    private var showTitle = true
    private var independentTitle: String? = null

    /**
     * The owner is the application instance, so this view model lives in the app-wide store rather
     * than the fragment's own.
     */
    private val viewModel: GlobalViewModel by viewModels(ownerProducer = { BaseApp.getInstance() })

    override fun getLayoutId(): Int {
        return R.layout.fragment_web_browser
    }

    /**
     * Consumes the back press while the WebView has history to return to.
     */
    override fun shouldInterceptBack(): Boolean {
        return if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
            true
        } else {
            super.shouldInterceptBack()
        }
    }

    /**
     * The host must fully match a pattern (matches, not find) and the URI must carry no user info.
     * For example, user@host is rejected even when host matches. A null host, null settings or no
     * patterns all give false.
     */
    private fun isTrustedUrl(url: String): Boolean {
        val uri = url.toUri()
        val globalSettings = viewModel.getOrLoadGlobalSettings()
        globalSettings?.linkPatterns?.forEach { pattern ->
            val host = uri.host
            val userInfo = uri.userInfo
            if (userInfo == null && host != null && pattern.matcher(host).matches()) {
                return true
            }
        }
        return false
    }

    private fun loadPage(url: String?) {
        url?.let {
            val uri = it.toUri()
            // Runs after setupWebView, so for file URIs this overrides the JavaScript setting
            // applied from the intent.
            if (uri?.scheme == "file") {
                mBinding.webView.settings.javaScriptEnabled = false
            }
            mBinding.webView.loadUrl(it)
        }
    }

    /**
     * Any failure, such as no activity able to handle ACTION_VIEW, is logged instead of
     * propagating.
     */
    private fun openInExternalBrowser(url: String) {
        try {
            val uri = url.toUri()
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (e: Exception) {
            AppLogger.errorWithThrowable(TAG, null, e)
        }
    }

    /**
     * Changes settings only when the system is in night mode. A true enable prefers the page's own
     * dark theme over user-agent darkening, while false allows web-theme darkening only. Each call
     * is skipped if the WebView lacks the feature.
     */
    private fun applyForceDark(enable: Boolean) {
        val isDarkMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        if (isDarkMode) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(mBinding.webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON)
            }

            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                WebSettingsCompat.setForceDarkStrategy(
                    mBinding.webView.getSettings(),
                    if (enable) WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING else WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY
                )
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // With no attached activity nothing is read or configured, and the fields keep their
        // defaults.
        activity?.apply {
            javaScriptEnabled = intent.getBooleanExtra("enableJavaScript", false)
            showOpenWithBrowser = intent.getBooleanExtra("showOpenWithBrowser", false)
            showTitle = intent.getBooleanExtra("showTitle", true)
            independentTitle = intent.getStringExtra("independentTitle")
            WebViewSettingsHelper.applySettings(mBinding.webView, javaScriptEnabled)

            mBinding.webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // At 100 the bar hides. Any other value, e.g. 40, makes it visible and sets
                    // its progress to 40.
                    if (newProgress == 100) {
                        mBinding.progressBar.visibility = View.GONE
                    } else {
                        if (mBinding.progressBar.visibility != View.VISIBLE)
                            mBinding.progressBar.visibility = View.VISIBLE
                        mBinding.progressBar.progress = newProgress
                    }
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    if (showTitle) {
                        // A non-blank independentTitle replaces the page title, and a null page
                        // title becomes an empty string.
                        if (independentTitle.isNullOrBlank()) {
                            setTitle(title?:"")
                        }else{
                            setTitle(independentTitle)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The super call runs in both branches, and the browser menu is only added when the intent
        // asked for it.
        if (showOpenWithBrowser) {
            // have menu
            super.onCreateOptionsMenu(menu, inflater)
            inflater.inflate(R.menu.menu_browser, menu)
        } else {
            // no menu
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Finishes the activity and then falls through to the final return true.
            android.R.id.home -> {
                activity?.finish()
            }
            R.id.open_with_browser -> {
                // Opens whatever URL the WebView currently shows, which may differ from the one
                // first loaded. Nothing happens if it is null.
                mBinding.webView.url?.let { openInExternalBrowser(it) }
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(mBinding.toolbar)
        
        val url = requireActivity().intent.getStringExtra("url")
        val extraCookies = requireActivity().intent.getStringArrayExtra("cookies")
        val isWhitelisted =
            requireActivity().intent.getBooleanExtra("white", false)
        // A missing url extra yields null, and the screen is then left unchanged.
        val trimmedUrl = url?.trim()?.withHttpsPrefix()

        if (trimmedUrl?.isNotEmpty() == true) {
            // When "white" is true the pattern check is skipped entirely.
            if (isWhitelisted || isTrustedUrl(trimmedUrl)) {
                // Every cookie string is applied to the same host, one call each.
                extraCookies?.forEach { cookie ->
                    setCookies(listOf(trimmedUrl), cookie)
                }

                // The client, dark mode and settings are all applied before loadPage so the first
                // load already uses them.
                mBinding.webView.webViewClient = BrowserWebViewClient()
                applyForceDark(true)

                setupWebView()

                loadPage(trimmedUrl)
            }else{
                // This path never calls setupWebView, so the intent's title and menu options are
                // ignored.
                mBinding.webView.visibility = View.GONE
                mBinding.tipsLayout.visibility = View.VISIBLE
                mBinding.urlText.text = trimmedUrl
                mBinding.openWithBrowser.setOnClickListener {
                    openInExternalBrowser(trimmedUrl)
                }
            }
        }
    }

    /**
     * Adds no overrides, so WebViewClientCompat's default handling applies.
     */
    private class BrowserWebViewClient : WebViewClientCompat()

    /**
     * Enables cookies globally, then sets the value for a dot-prefixed domain built from
     * resolveHost. For example, a result of a.example.com becomes .a.example.com. flush persists
     * the store.
     */
    fun setCookies(urlList: List<String>, value: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        urlList.forEach {
            cookieManager.setCookie(".${it.resolveHost()}",value)
        }
        cookieManager.flush()
    }
}
