package com.oplus.reward

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.util.DateFormatter
import app.util.MedalDetailsNavigator
import com.ixlalor.community.circle.CircleAllListActivity
import com.ixlalor.community.common.ui.WebBrowser
import com.ixlalor.community.resources.R as ResR
import com.oplus.reward.ui.PointsMallActivity
import com.oplus.reward.ui.history.PointsHistoryActivity
import com.oplus.reward.ui.medal.MedalDetailsActivity
import com.oplus.reward.ui.medal.MedalListActivity
import com.oplus.reward.ui.medal.MedalSubListActivity
import com.xiaojinzi.component.impl.Router
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.AppStarter
import start.Screen.all
import start.Screen.home
import start.Screen.next
import start.Screen.until
import start.Screen.views
import start.SharedServer
import start.withText
import stubs.server.PointRecord

/** Rewards from the home screen, signed in as the device's account (the server's user 1): check-in, then the Compose screens. */
@RunWith(RobolectricTestRunner::class)
class RewardTest {
    private val server get() = SharedServer.server
    private val me get() = synchronized(server.store) { server.store.users[1L]!! }

    @Before
    fun start() {
        AppStarter.pointAtServer(RuntimeEnvironment.getApplication(), server.url)
    }

    /**
     * Compose's main dispatcher and the Choreographer outlive a test, but the main looper's queue does not: a frame still
     * pending when the test ends would be dropped and leave them waiting for it in every later test. Let the frames end first.
     */
    @After
    fun finishFrames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun checkInAsksForTheRedCoinsTermsWhoseLinkOpensThemOnceThenChecksIn() {
        synchronized(server.store) { me.redCoinsTermsAccepted = 0 }
        val main = home()
        // the home asks for the credits config half a second after it opens (or on a fresh sign-in)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val toolbar = all<Toolbar>(main.window.decorView).first { it.menu.findItem(R.id.menu_check_in) != null }
        assertTrue(until { toolbar.menu.findItem(R.id.menu_check_in).isVisible })
        // nothing opens until the credits config has loaded: tap again, as a user would
        assertTrue(until { toolbar.menu.performIdentifierAction(R.id.menu_check_in, 0); shadowOf(Looper.getMainLooper()).idle(); (ShadowDialog.getLatestDialog() as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE) != null })
        val terms = ShadowDialog.getLatestDialog() as AlertDialog
        // its terms link opens the terms page that the credit config names
        val message = all<TextView>(terms.window!!.decorView).first { it.movementMethod is LinkMovementMethod }
        (message.text as Spanned).getSpans(0, message.length(), ClickableSpan::class.java).single().onClick(message)
        val page = next(main, WebBrowser::class.java)
        assertEquals("${server.url}/app/redCoinsTerms", page.intent.getStringExtra("url"))
        // the server's own page is trusted: the page shows, not its address and "Open in browser"
        assertTrue(all<WebView>(page.window.decorView).single().isShown)
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(until { synchronized(server.store) { me.redCoinsTermsAccepted == 1 } })
        // the check-in dialog follows and shows the days the server counted
        assertTrue(until {
            val total = synchronized(server.store) { server.store.checkIns[1L]?.size ?: 0 }
            val shown = main.resources.getQuantityString(R.plurals.check_in_total_days, total, total)
            val dialog = ShadowDialog.getLatestDialog()
            dialog !== terms && dialog.isShowing && all<TextView>(dialog.window!!.decorView).any { it.isShown && it.text == shown }
        })
        // OK, found by its word, closes the dialog
        val dialog = ShadowDialog.getLatestDialog()
        dialog.window!!.decorView.withText(main.getString(R.string.nova_community_check_in_ok))!!.performClick()
        assertTrue(until { !dialog.isShowing })
    }

    /** The Compose roots of every window shown, newest last (screens, then menus). */
    private fun roots() = WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.filterIsInstance<RootForTest>()

    private fun nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun SemanticsNode.has(text: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    /** Compose draws on the Choreographer's frames: each look moves the clock by a few frames first. */
    private fun shows(text: String): Boolean {
        // Robolectric draws nothing, and Compose measures a changed inner layout when its frame is drawn: a layout pass stands in
        roots().forEach { (it as View).requestLayout() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return nodes().any { it.has(text) }
    }

    private fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()

    /** Taps the newest clickable node that shows [text] (a sheet or menu before the screen under it). */
    private fun click(text: String) = click(nodes().last { it.has(text) && SemanticsActions.OnClick in it.config })

    /** Scrolls the front screen's list down until [text] is shown. */
    private fun scrollTo(text: String) = until(text) {
        shows(text) || false.also { nodes().last { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }
    }

    /** The toolbar's overflow menu (the button at the bar's far end), then its [item]. */
    private fun menu(item: String) {
        click(nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsProperties.Text !in it.config }
            .maxBy { it.boundsInWindow.left })
        // an open popup polls its place on every frame, so the main looper never idles: run its frames one by one
        repeat(200) { if (nodes().none { it.has(item) }) shadowOf(Looper.getMainLooper()).runOneTask() }
        click(item)
        repeat(200) { if (nodes().any { it.has(item) }) shadowOf(Looper.getMainLooper()).runOneTask() }
    }

    /** The points mall, by its route, as the profile's points card opens it. */
    private fun mall() = home().let { main ->
        Router.with(main).hostAndPath("reward/pointsMall").putString("key_country_code", "US")
            .putString("key_red_coins_url", "${server.url}/app/redCoinsTerms").forward()
        next(main, PointsMallActivity::class.java)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pointsMallShowsTheBalanceTheStoreTheTasksAndTheTerms() {
        val mall = mall()
        val points = synchronized(server.store) { me.points }
        until("balance") { shows(mall.getString(R.string.nova_community_title_point_center)) && shows(points.toString()) }
        // the bar's white title and icons lie on the header, not on the page
        val screen = mall.window.decorView.let { v -> Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) } }
        assertNotEquals(screen.getPixel(2, 2), screen.getPixel(2, screen.height - 2))
        click(mall.getString(R.string.nova_community_card_title_point_store))
        assertEquals("${server.url}/app/main", shadowOf(mall).nextStartedActivity.getStringExtra("url"))
        // the server's tasks follow; a task's Go button opens what the task asks for
        scrollTo("Make a friend")
        until("its icon") { server.received.any { it.second.path == "/upload/task-5.png" } }
        click(nodes().last { it.has("Make a friend") }.children.first { it.has(mall.getString(R.string.nova_community_task_button_go)) })
        assertEquals(CircleAllListActivity::class.java.name, shadowOf(mall).nextStartedActivity.component?.className)
        menu(mall.getString(ResR.string.nova_community_menu_terms))
        assertEquals("${server.url}/app/redCoinsTerms", shadowOf(mall).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun pointsHistoryListsTheRecordsUnderTheirMonthsPageByPage() {
        val day = 24 * 3600_000L
        val first = System.currentTimeMillis() - 90 * day
        synchronized(server.store) { for (i in 1..25) server.store.points += PointRecord(1, i.toLong(), "Record $i", first + 3 * i * day) }
        val mall = mall()
        until("mall") { shows(mall.getString(R.string.nova_community_title_point_center)) }
        menu(mall.getString(ResR.string.nova_community_menu_point_history))
        next(mall, PointsHistoryActivity::class.java)
        scrollTo("Record 25")
        until("newest under its month") { shows(DateFormatter.formatMonthYear(first + 75 * day)) }
        // the oldest come with the next page, under their own month
        scrollTo("Record 1")
        until("oldest month") { shows(DateFormatter.formatMonthYear(first + 3 * day)) }
    }

    @Test
    fun medalCentreShowsTheGroupsAndASeriesInItsSheet() {
        val main = home()
        Router.with(main).hostAndPath("reward/medalList").putLong("key_user_id", 1L).forward()
        val list = next(main, MedalListActivity::class.java)
        until("header and groups") { shows(me.nickname) && shows(list.getString(R.string.nova_community_medal_type_upgradable)) && shows("Writer I") }
        // a medal of a series opens the series in a sheet; a medal there opens its details
        click("Writer I")
        until("the series sheet") { nodes().count { it.has("Writer III") } == 2 }
        click("Writer III")
        val details = shadowOf(list).nextStartedActivity
        assertEquals(MedalDetailsActivity::class.java.name, details.component?.className)
        assertEquals("203", details.getStringExtra("key_medal_id"))
    }

    @Test
    fun medalGroupPageListsTheMedalsOfItsType() {
        val main = home()
        // as the medal centre's "more" opens it
        val title = main.getString(R.string.nova_community_medal_type_upgradable)
        Router.with(main).hostAndPath("reward/medalSubList").putLong("key_medal_user_id", 1L).putInt("key_medal_type", 1)
            .putString("key_medal_sub_list_title", title).forward()
        next(main, MedalSubListActivity::class.java)
        until("the group's medals") { shows(title) && shows("Writer I") && shows("Writer II") && shows("Writer III") }
    }

    @Test
    fun medalDetailsReceiveThenWearAMedal() {
        // a medal that user 1 has earned and not yet received
        val medal = synchronized(server.store) { server.store.medals.first { server.store.medalStatus(it, 1L) == 1 } }
        val main = home()
        MedalDetailsNavigator.openMedalDetails(main, 1L, medal.id.toString())
        val details = next(main, MedalDetailsActivity::class.java)
        until("the medal") { shows(medal.name) && shows(medal.description) }
        click(details.getString(R.string.nova_community_medal_receive))
        until("received on the server") { synchronized(server.store) { server.store.userMedals[1L]?.containsKey(medal.id) == true } }
        until("wear offered") { shows(details.getString(R.string.nova_community_medal_wear)) }
        click(details.getString(R.string.nova_community_medal_wear))
        until("worn on the server") { synchronized(server.store) { me.wornMedal == medal.id } }
    }
}
