/*
 * Feeds deep links on the shared server's host to the link handler and describes each activity it
 * starts by class name and sorted extras. Each description must match the expected screen and
 * arguments. App links go through handleUri, and route links go through handleUrl, which must also
 * return true. A link to another host is refused by handleUrl, while handleUri opens it in the web
 * browser screen.
 */
package app.util

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStarter
import start.SharedServer

/** Deep links on the server's own host reach the screen of each route they name, with its arguments. */
@RunWith(RobolectricTestRunner::class)
class LinkUtilsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val url = SharedServer.server.url

    @Before
    fun start() {
        // Points the app at the shared server, so links on its URL count as the app's own host.
        AppStarter.pointAtServer(app, url)
    }

    /**
     * Takes the next activity the app started and describes it as its simple class name, a space,
     * and its extras sorted by key as key=value joined by commas. With no extras the text ends in
     * the space, as in the expected entry for the profile editor.
     */
    private fun started(): String {
        val intent = shadowOf(app).nextStartedActivity
        val extras = intent.extras?.let { b -> b.keySet().sorted().joinToString(",") { "$it=${b.get(it)}" } }.orEmpty()
        return intent.component!!.className.substringAfterLast('.') + " " + extras
    }

    @Test
    fun eachRouteOpensItsScreen() {
        // Each link is appended to the server's base URL, so its host is the server's own.
        val appLinks = mapOf(
            "/app/profile" to "MainActivity key_tab_name=profile",
            "/app/profile/edit" to "EditProfileActivity ",
            "/app/user?userId=7" to "UserProfileActivity key_user_id=7",
            "/app/main" to "MainActivity key_tab_name=home",
            "/app/message" to "MainActivity key_tab_name=notification",
            "/app/thread?threadId=5" to "ArticleActivity articleId=5",
            "/app/thread?threadId=5&parentCid=6&replyCid=8" to "CommentDetailActivity key_article_id=5,key_comment_id=6,key_from_outside=true,key_reply_id=8",
            "/app/comment?commentId=6&threadId=5" to "CommentDetailActivity key_article_id=5,key_comment_id=6,key_from_outside=true",
            "/app/circle?circleId=3" to "CirclePlazaActivity key_circle_id=3",
            "/app/circle/all" to "CircleAllListActivity ",
            "/app/circle/memberManage?circleId=3" to "ManageMembersActivity key_circle_id=3",
            "/app/circle/memberApprove?approveId=9" to "CircleRequestActivity key_circle_apply_id=9",
            "/app/activity" to "MainActivity key_tab_name=home",
            "/app/message/chat?receiverUid=7" to "ChatActivity key_message_chat_receiver_uid=7",
            "/app/medal?medalId=2" to "MedalDetailsActivity key_current_user=true,key_medal_id=2",
            "/app/medal/home?userId=7" to "MedalListActivity key_medal_id=7",
        )
        for ((link, screen) in appLinks) {
            LinkUtils.handleUri(app, Uri.parse(url + link))
            // The link is the failure message, so a mismatch names the route.
            assertEquals(link, screen, started())
        }
        // Route links go through handleUrl, which must also report that it handled each one.
        val routeLinks = mapOf(
            "/wap/thread?id=5" to "ArticleActivity articleId=5",
            "/circleDetail?id=3" to "CirclePlazaActivity key_circle_id=3",
            "/message" to "MainActivity key_tab_name=notification",
            "/myCircles" to "MainActivity key_tab_name=myCircle",
            "/allCircles" to "CircleAllListActivity ",
            "/user-main/7/index" to "UserProfileActivity key_user_id=7",
        )
        for ((link, screen) in routeLinks) {
            assertTrue(link, LinkUtils.handleUrl(app, url + link))
            assertEquals(link, screen, started())
        }
        // handleUrl does not handle a URL on another host.
        assertFalse(LinkUtils.handleUrl(app, "https://example.org/thread?id=5"))
        LinkUtils.handleUri(app, Uri.parse("https://example.org/page"))
        // handleUri opens another host's page in the in-app web browser, with JavaScript enabled
        // and the URL passed on.
        assertEquals("WebBrowser enableJavaScript=true,url=https://example.org/page", started())
    }
}
