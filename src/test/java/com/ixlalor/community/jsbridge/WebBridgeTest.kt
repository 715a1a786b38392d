/*
 * Robolectric tests open WebBrowserActivity by its route, reading the WebView through its shadow
 * to check the loaded URL and any attached JavaScript interface. A page served by the stub server
 * gets the bridge, and calling invoke directly returns JSON answers. A page on an outside host
 * gets JavaScript off and no interface at all.
 */
package com.ixlalor.community.jsbridge

import android.webkit.WebView
import android.widget.FrameLayout
import app.common.util.AppInfo
import com.ixlalor.bbs.beta.R
import com.ixlalor.community.jsbridge.base.BaseBridge
import com.xiaojinzi.component.impl.Router
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStarter
import start.SharedServer

/** Web page with the JS bridge: the page's native calls are answered back with their call id. */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {
    @Before
    fun start() {
        // Points the app at the stub server before each test, so its pages count as the app's own.
        AppStarter.pointAtServer(RuntimeEnvironment.getApplication(), SharedServer.server.url)
    }

    @Test
    fun nativeCallsAreAnsweredBack() {
        // A bare AppCompatActivity only serves as the router's context; the intent it starts is
        // then built into WebBrowserActivity by hand.
        val launcher = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val page = SharedServer.server.url + "/page.html"
        Router.with(launcher).hostAndPath("com_web_browser/activity").putString("url", page).forward()
        val intent = shadowOf(launcher).nextStartedActivity
        val activity = Robolectric.buildActivity(WebBrowserActivity::class.java, intent).setup().get()
        // The WebView is the first child of the container layout rather than a view found by id.
        val webView = activity.findViewById<FrameLayout>(R.id.fl_web_view_container).getChildAt(0) as WebView
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        // The interface registered under the name the page uses is cast to BaseBridge, so the test
        // can call invoke the way page script would.
        val bridge = shadowOf(webView).getJavascriptInterface("HeytapNativeApi") as BaseBridge

        // The saved token is global app state, so it is kept here and put back in finally for
        // later tests.
        val before = AppInfo.getToken()
        // Asks the server for a valid token for whichever user key comes first in the store.
        val token = SharedServer.server.tokenFor(SharedServer.server.store.users.keys.first())
        try {
            AppInfo.saveToken(token)
            // invoke returns JSON text; the getToken answer must carry the token saved just before
            // under "token".
            assertEquals(token, JSONObject(bridge.invoke("HeytapNativeApi.getToken", "{}", 5)!!).getString("token"))
            // An unknown call name is answered with JSON carrying code 304 instead of throwing.
            assertEquals(304, JSONObject(bridge.invoke("noSuchCall", "{}", 6)!!).getInt("code"))
        } finally {
            AppInfo.saveToken(before)
        }
    }

    @Test
    fun outsidePageGetsNoBridge() {
        val launcher = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val page = "https://www.example.com/help.html"
        Router.with(launcher).hostAndPath("com_web_browser/activity").putString("url", page).forward()
        val activity = Robolectric.buildActivity(WebBrowserActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val webView = activity.findViewById<FrameLayout>(R.id.fl_web_view_container).getChildAt(0) as WebView
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        // For an outside page, script is switched off and no interface is registered under the
        // bridge's name.
        assertFalse(webView.settings.javaScriptEnabled)
        assertNull(shadowOf(webView).getJavascriptInterface("HeytapNativeApi"))
    }
}
