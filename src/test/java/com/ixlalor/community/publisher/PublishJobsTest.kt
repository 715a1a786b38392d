package com.ixlalor.community.publisher

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApp
import circle.ui.ArticleFragment
import app.gallery.binding.PickResult
import app.hilt.binding.ArticleEditFragment
import app.hilt.binding.ArticlePublishFragment
import app.hilt.binding.PollEditorFragment
import app.hilt.binding.PublishArticleFragment
import app.media2.MediaViewModel
import app.model.ArticleTransferParams
import app.model.CircleInfo
import com.ixlalor.bbs.beta.R as AppR
import com.ixlalor.community.activity.MainActivity
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.circle.ArticleActivity
import com.ixlalor.community.fragment.main.MainFragment
import com.ixlalor.community.publisher.ui.activity.PublishArticleActivity
import com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.AppStarter
import start.SharedServer

/** Publishing from the home screen's publish button: the type dialog, then articles, moments and polls. */
@RunWith(RobolectricTestRunner::class)
class PublishJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = SharedServer.server.store

    @Before
    fun start() {
        AppStarter.pointAtServer(app, SharedServer.server.url)
    }

    private fun waitFor(check: () -> Boolean): Boolean {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (check()) return true
            Thread.sleep(100)
        }
        return check()
    }

    /** The home screen with the device's user signed in (a guest call answered 401 may sign a first try out). */
    private fun signedInHome(): MainFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (attempt in 0 until 3) {
            if (waitFor { BaseApp.getInstance().hasAppComponent() }.also { if (it) Thread.sleep(300) } && BaseApp.getInstance().hasAppComponent()) break
            LiveDataBus.get("event_home_to_login").post(Unit)
        }
        assertTrue(BaseApp.getInstance().hasAppComponent())
        val host = activity.supportFragmentManager.findFragmentById(AppR.id.main_nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.fragments.first() as MainFragment
    }

    private fun open(intent: Intent): Pair<PublishArticleFragment, Fragment> {
        val activity = Robolectric.buildActivity(PublishArticleActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shell = activity.supportFragmentManager.findFragmentById(R.id.container) as PublishArticleFragment
        return shell to shell.childFragmentManager.findFragmentById(R.id.editor_container)!!
    }

    private fun open(params: ArticleTransferParams) =
        open(Intent(app, PublishArticleActivity::class.java).putExtra("articleTransferParams", params))

    private fun edits(v: View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { edits(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun detail(intent: Intent) = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup().get()
        .supportFragmentManager.fragments.first { it is ArticleFragment } as ArticleFragment

    /** As the circle page hands it on: the circle with the signed-in user's identity in it (founder). */
    private fun photoCircle() = store.circles.values.first { it.name == "Photography" }.let { CircleInfo(id = it.id, name = it.name, identityType = 1) }

    /** Presses the shell's publish button and waits for the post to reach the server. */
    private fun publish(shell: PublishArticleFragment, found: (stubs.server.Article) -> Boolean): stubs.server.Article {
        shell.requireView().findViewById<View>(R.id.post).performClick()
        val vm = ViewModelProvider(shell)[PublishArticleViewModel::class.java]
        assertTrue("${ShadowToast.getTextOfLatestToast()} ${vm.richItems.map { it.type to it.text }}",
            waitFor { synchronized(store) { store.articles.values.any(found) } })
        return synchronized(store) { store.articles.values.first(found) }
    }

    /** A finger put down at the end of the field and lifted. */
    private fun tap(v: View) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, v.width - 1f, v.height - 1f, 0))
    }

    /** Picks a photo in the gallery that the editor's image button opens, and waits for its upload. */
    private fun pickPhoto(shell: PublishArticleFragment) {
        val png = File(app.cacheDir, "sky.png").also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) }
        ViewModelProvider(shell)[MediaViewModel::class.java].postImageSpec(3)
        shadowOf(Looper.getMainLooper()).idle()
        val activity = shell.requireActivity()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, PickResult(false, listOf(Uri.fromFile(png))).writeToIntent(Intent()))
        val vm = ViewModelProvider(shell)[PublishArticleViewModel::class.java]
        assertTrue(waitFor { vm.richItems.any { it.attachmentUiModel?.imageResult != null } })
    }

    @Test
    fun publishButtonOffersTheTypesAndOpensTheArticleEditor() {
        signedInHome().getBinding().fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.ixlalor.community.common.ui.R.id.rv_publisher_select)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals(3, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PublishArticleActivity::class.java.name, intent.component!!.className)
        assertTrue(open(intent).second is ArticlePublishFragment)
    }

    @Test
    fun anArticleWithTitleTextImageAndCircleIsPublishedAndOpens() {
        signedInHome()
        val (shell, editor) = open(ArticleTransferParams(photoCircle(), articleType = 1))
        assertTrue(editor is ArticlePublishFragment)
        val fields = edits(editor.requireView())
        fields[0].setText("Night sky basics")
        fields[1].setText("Use a tripod and a wide lens.")
        tap(fields[1])
        pickPhoto(shell)
        val post = publish(shell) { it.subject == "Night sky basics" }
        assertEquals(1, post.type)
        assertEquals(photoCircle().id, post.circleId)
        assertTrue(post.content, post.content.contains("Use a tripod"))
        assertEquals(1, post.attachments.size)

        val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ArticleActivity::class.java.name }
        assertEquals(post.id, opened.getLongExtra("articleId", -1))
        val article = detail(opened)
        assertTrue(waitFor { article.article?.title == "Night sky basics" })
    }

    @Test
    fun aNumberedListIsPublishedAsAList() {
        signedInHome()
        val (shell, editor) = open(ArticleTransferParams(photoCircle(), articleType = 1))
        val fields = edits(editor.requireView())
        fields[0].setText("Packing list")
        fields[1].setText("Tripod\nWide lens")
        tap(fields[1])
        fields[1].setSelection(0, fields[1].length())
        editor.requireView().findViewById<View>(com.ixlalor.richtext.editor.R.id.btn_align_number).performClick()
        val post = publish(shell) { it.subject == "Packing list" }
        assertTrue(post.content, post.content.contains("<ol") && post.content.split("<li").size == 3)
    }

    @Test
    fun aMomentIsPublished() {
        signedInHome()
        val (shell, editor) = open(ArticleTransferParams(photoCircle(), articleType = 2))
        assertTrue(editor is ArticleEditFragment)
        edits(editor.requireView()).first().setText("Fog over the bay this morning")
        val post = publish(shell) { it.content.contains("Fog over the bay") }
        assertEquals(2, post.type)
        assertEquals(photoCircle().id, post.circleId)
    }

    @Test
    fun aPollIsPublished() {
        signedInHome()
        val (shell, editor) = open(ArticleTransferParams(photoCircle(), articleType = 4))
        assertTrue(editor is PollEditorFragment)
        val fields = edits(editor.requireView())
        fields[0].setText("Best lens for portraits?")
        fields[1].setText("For head-and-shoulders shots")
        fields[2].setText("50 mm")
        fields[3].setText("85 mm")
        val post = publish(shell) { it.subject == "Best lens for portraits?" }
        assertEquals(4, post.type)
        assertEquals(listOf("50 mm", "85 mm"), post.options.map { it.title })
    }

    @Test
    fun theAuthorEditsAnArticleFromItsMenu() {
        signedInHome()
        val mine = synchronized(store) {
            store.publish(store.users.getValue(1L), 1, store.circles.values.first { it.name == "Photography" }.id,
                "Rainy street shots", "<p>Puddles make mirrors.</p>", emptyList())
        }
        val detail = detail(Intent(app, ArticleActivity::class.java).putExtra("articleId", mine.id))
        assertTrue(waitFor { detail.article?.title == "Rainy street shots" })
        shadowOf(detail.requireActivity()).clickMenuItem(4)

        val (shell, editor) = open(shadowOf(app).nextStartedActivity)
        val title = edits(editor.requireView())[0]
        assertEquals("Rainy street shots", title.text.toString())
        title.setText("Rainy street shots, at night")
        publish(shell) { it.id == mine.id && it.subject == "Rainy street shots, at night" }
        assertTrue(mine.content, mine.content.contains("Puddles make mirrors."))
        assertTrue(shell.requireActivity().isFinishing)
    }

    @Test
    fun leavingKeepsADraftThatTheNextArticleStartsFrom() {
        signedInHome()
        val (shell, editor) = open(ArticleTransferParams(photoCircle(), articleType = 1))
        edits(editor.requireView())[0].setText("Half-written thoughts")
        shell.requireActivity().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { shell.requireActivity().isFinishing })

        val (_, again) = open(ArticleTransferParams(photoCircle(), articleType = 1))
        assertTrue(waitFor { edits(again.requireView()).firstOrNull()?.text.toString() == "Half-written thoughts" })
    }
}
