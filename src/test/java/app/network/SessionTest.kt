/*
 * Signs in as the first user of the shared server by saving its token and fetches the profile
 * through the repository. It then checks what the last profile request carried: the token header,
 * the source and OS headers, a numeric timestamp query parameter, and the session cookie in the
 * client's jar. Next it drops the token on the server. The failed call must then show the
 * session-expired toast, clear the saved token and remove the stored user.
 */
package app.network

import app.common.util.AppInfo
import app.repo.DefaultProfileRepository
import app.result.Result
import app.util.normalizeHttpUrl
import community.network.RetrofitManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import com.ixlalor.community.common.R
import com.ixlalor.community.common.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import start.AppStarter
import start.Screen
import start.SharedServer

/** Each request carries the session cookie, the common headers and the time parameter; a 401 reply signs the user out. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = SharedServer.server

    @Before
    fun start() {
        // Points the app at the shared server before each test, so the repository's requests reach
        // it.
        AppStarter.pointAtServer(app, server.url)
    }

    @Test
    fun requestsCarryTheSessionAndAnExpiredOneSignsOut() {
        val uid = server.store.users.keys.first()
        val token = server.tokenFor(uid)
        AppInfo.saveToken(token)
        val repo = DefaultProfileRepository()
        val me = runBlocking { (repo.getUserInfo(null) as Result.Success).data }
        assertEquals(uid, me.id)
        // Each received request destructures into three parts, of which the URI and the headers
        // are used; the last one for the info path is the call just made.
        val (_, uri, headers) = server.received.last { it.second.path == "/user/api/user/v1/info" }
        // the session cookie goes to the https origin of the server link (normalizeHttpUrl); the stand-in is plain http
        val jar = RetrofitManager.serviceCreator.buildOkHttpClient().cookieJar
        assertTrue(jar.loadForRequest(server.url.normalizeHttpUrl().toHttpUrl()).any { it.name == "OPLUSCOMMUNITY-TOKEN" && it.value == token })
        assertEquals(token, headers.getFirst("token"))
        assertEquals("APP", headers.getFirst("source"))
        assertTrue(headers.getFirst("osVer").startsWith("android"))
        // The pattern needs timestamp to start the query or follow an ampersand, so a name that
        // only ends in timestamp does not pass; the query itself is the failure message.
        assertTrue(uri.query, Regex("(^|&)timestamp=\\d+").containsMatchIn(uri.query))

        // Stores the fetched user, so the sign-out can be seen by that row disappearing.
        runBlocking { AppDatabase.getInstance().userDao().updateUserInfo(me) }
        // Removing the token under the store's lock makes the server refuse it on the next call,
        // which drives the expired-session path.
        synchronized(server.store) { server.store.tokens.remove(token) }
        assertTrue(runBlocking { repo.getUserInfo(null) } is Result.Error)
        Screen.until(50) { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.community_login_session_expired), ShadowToast.getTextOfLatestToast())
        // A signed-out session leaves the saved token as the empty string.
        assertEquals("", AppInfo.getToken())
        assertNull(runBlocking { AppDatabase.getInstance().userDao().getCurrentUser() })
    }
}
