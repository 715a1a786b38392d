/*
 * Robolectric tests publish articles, moments and polls through the publisher screens against the
 * shared stub server, then check what the server stored. open builds PublishArticleActivity and
 * returns the shell fragment with the editor fragment inside it. Tests fill the editor's fields by
 * their order and pick media by answering the activity's for-result request with a PickResult
 * intent. publish clicks the shell's post button and polls the store until an article matches a
 * predicate. Several tests then build the article screen from the started intent, to check how the
 * post shows or to edit it again. Every store access here is made under the store's lock.
 */
package com.ixlalor.community.publisher

import android.app.Activity
import android.content.Intent
import app.util.ArticleDraftRepository
import app.richtext2.ProportionSpan
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.media.MediaMetadataRetriever.*
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import circle.ui.ArticleFragment
import app.gallery.binding.PickResult
import app.hilt.binding.ArticleEditFragment
import app.hilt.binding.ArticlePublishFragment
import app.hilt.binding.PollEditorFragment
import app.hilt.binding.PublishArticleFragment
import app.media2.MediaViewModel
import app.model.ArticleTransferParams
import app.model.Attachment
import app.model.AttachmentInfo
import app.model.CircleInfo
import app.model.LocalAttachment
import app.model.RichArticleItem
import app.publisher.adapter.VideoHolder
import cn.jzvd.Jzvd
import com.ixlalor.community.circle.AddLinkActivity
import com.ixlalor.community.circle.ArticleActivity
import com.ixlalor.community.common.ui.GalleryActivity
import com.ixlalor.community.common.ui.view.VideoPlayerView
import com.ixlalor.community.common.ui.R as UiR
import com.ixlalor.community.publisher.ui.activity.PublishArticleActivity
import com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import publish.adapter.AttachmentAdapter
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import start.AppStarter
import start.Screen
import start.withText
import start.described
import start.SharedServer

/** Publishing from the home screen's publish button: the type dialog, then articles, moments and polls. */
@RunWith(RobolectricTestRunner::class)
class PublishJobsTest {
    /**
     * Read through getters so both always follow the current application and shared server.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = SharedServer.server.store

    @Before
    fun start() {
        // Points the app at the stub server before each test so uploads and posts reach its store.
        AppStarter.pointAtServer(app, SharedServer.server.url)
    }

    private fun open(intent: Intent): Pair<PublishArticleFragment, Fragment> {
        // visible() attaches the window so views get laid out and can be clicked and measured.
        val activity = Robolectric.buildActivity(PublishArticleActivity::class.java, intent).setup().visible().get()
        // Idling the main looper runs pending fragment transactions, so the shell and the editor
        // are attached before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val shell = activity.supportFragmentManager.findFragmentById(R.id.container) as PublishArticleFragment
        // The editor is a child of the shell; the !! fails the test when no editor was added.
        val editor = shell.childFragmentManager.findFragmentById(R.id.editor_container)!!
        // Waits for the editor's text fields, since the editor may build its content
        // asynchronously.
        Screen.until("the editor's fields show") { Screen.all<EditText>(editor.requireView()).isNotEmpty() }
        return shell to editor
    }

    /**
     * The params travel under the articleTransferParams extra.
     */
    private fun open(params: ArticleTransferParams) =
        open(Intent(app, PublishArticleActivity::class.java).putExtra("articleTransferParams", params))

    /**
     * Takes the first ArticleFragment among the activity's fragments; first throws when there is
     * none.
     */
    private fun detail(intent: Intent) = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup().get()
        .supportFragmentManager.fragments.first { it is ArticleFragment } as ArticleFragment

    /** As the circle page hands it on: the circle with the signed-in user's identity in it (founder). */
    private fun photoCircle() = store.circles.values.first { it.name == "Photography" }.let { CircleInfo(id = it.id, name = it.name, identityType = 1) }

    /** Presses the shell's publish button and waits for the post to reach the server. */
    private fun publish(shell: PublishArticleFragment, found: (stubs.server.Article) -> Boolean): stubs.server.Article {
        shell.requireView().findViewById<View>(R.id.post).performClick()
        // ViewModelProvider returns the instance already held for the shell, which is the one the
        // shell uses.
        val vm = ViewModelProvider(shell)[PublishArticleViewModel::class.java]
        // On timeout, the failure message carries the latest toast and the editor's item types and
        // texts to show what held the post back.
        assertTrue("${ShadowToast.getTextOfLatestToast()} ${vm.richItems.map { it.type to it.text }}",
            Screen.until { synchronized(store) { store.articles.values.any(found) } })
        // Returns the first matching article, so the predicate has to single out the post just
        // made.
        return synchronized(store) { store.articles.values.first(found) }
    }

    /** A finger put down at the end of the field and lifted. */
    private fun tap(v: View) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        // Both events land at the field's bottom-right corner, which focuses it with the cursor at
        // the end of its text, so inserted media goes after it.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, v.width - 1f, v.height - 1f, 0))
    }

    /** Picks a photo in the gallery that the editor's image button opens, and waits for its upload. */
    private fun pickPhoto(shell: PublishArticleFragment) {
        // Writes a 64x48 PNG to the cache directory to act as the picked photo.
        val png = File(app.cacheDir, "sky.png").also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) }
        // Asks the media ViewModel for an image pick with the argument 3, which makes the activity
        // start the gallery for a result.
        ViewModelProvider(shell)[MediaViewModel::class.java].postImageSpec(3)
        shadowOf(Looper.getMainLooper()).idle()
        val activity = shell.requireActivity()
        // Takes the pending for-result request and answers it with RESULT_OK and a PickResult
        // listing the file.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, PickResult(false, listOf(Uri.fromFile(png))).writeToIntent(Intent()))
        val vm = ViewModelProvider(shell)[PublishArticleViewModel::class.java]
        // Waits until some editor item holds an image upload result.
        assertTrue(Screen.until { vm.richItems.any { it.attachmentUiModel?.imageResult != null } })
    }

    /** A 640x360 clip ([ms] long, 10 s unless said), small enough to go up as it is, picked as the local video that [button] asks for. */
    private fun pickVideo(shell: PublishArticleFragment, button: View, ms: Int = 10_000): Uri {
        // nanoTime makes each clip's name unique; the bytes are filler, since the metadata comes
        // from the shadow.
        val clip = File(app.cacheDir, "clip${System.nanoTime()}.mp4").apply { writeBytes(ByteArray(10_000) { it.toByte() }) }
        // Registers metadata for this file's data source, so MediaMetadataRetriever reports a
        // 640x360 mp4 of the given length at 30 fps.
        mapOf(METADATA_KEY_DURATION to "$ms", METADATA_KEY_MIMETYPE to "video/mp4", METADATA_KEY_VIDEO_WIDTH to "640",
            METADATA_KEY_VIDEO_HEIGHT to "360", METADATA_KEY_CAPTURE_FRAMERATE to "30")
            .forEach { (k, v) -> ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(clip)), k, v) }
        button.performClick() // with the app's HTTP/2 setting the gallery opens at once, without the linked-video choice
        shadowOf(Looper.getMainLooper()).idle()
        val activity = shell.requireActivity()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, PickResult(false, listOf(Uri.fromFile(clip))).writeToIntent(Intent()))
        // The URI is returned so callers can find the player by its data source.
        return Uri.fromFile(clip)
    }

    /**
     * getValue throws when the post lists an attachment id the store does not hold.
     */
    private fun attachmentsOf(post: stubs.server.Article) = synchronized(store) { post.attachments.map { store.attachments.getValue(it) } }

    @Test
    fun publishButtonOffersTheTypesAndOpensTheArticleEditor() {
        // The main screen's floating button opens the publish type dialog.
        Screen.main().getBinding().fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.ixlalor.community.common.ui.R.id.rv_publisher_select)
        // Measures the list 270 px wide with up to 800 px of height and lays it out, so label
        // widths and lines can be checked.
        list.measure(View.MeasureSpec.makeMeasureSpec(270, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 270, list.measuredHeight)
        assertEquals(3, list.adapter!!.itemCount)
        // on a phone-wide dialog each type's label shows whole within its third
        Screen.all<TextView>(list).forEach {
            // Each label must fit on one line, with its text within its own width and its view
            // within its parent's width.
            assertTrue(it.text.toString(), it.lineCount == 1 && it.layout.getLineWidth(0) <= it.width && it.right <= (it.parent as View).width)
        }
        // Position 1 opens the article editor, as the assertions below check.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // The editor was started from the application context, so the application's shadow holds
        // the intent.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PublishArticleActivity::class.java.name, intent.component!!.className)
        val editor = open(intent).second
        assertTrue(editor is ArticlePublishFragment)
        // no circle chosen yet: the circle row asks for one and shows its arrow
        assertTrue(Screen.all<TextView>(editor.requireView()).any { it.hint?.toString() == app.getString(R.string.dialog_choose_circle_title) })
        assertNotNull(editor.requireView().findViewById<ImageView>(R.id.iv_circle_arrow).drawable)
    }

    @Test
    fun anArticleWithTitleTextImageAndCircleIsPublishedAndOpens() {
        Screen.main()
        // articleType 1 opens the ArticlePublishFragment editor, as asserted next.
        val (shell, editor) = open(ArticleTransferParams(photoCircle(), articleType = 1))
        assertTrue(editor is ArticlePublishFragment)
        val fields = Screen.all<EditText>(editor.requireView())
        fields[0].setText("Night sky basics")
        fields[1].setText("Use a tripod and a wide lens.")
        // Tapping the body puts the cursor there, so the photo is inserted into the body.
        tap(fields[1])
        pickPhoto(shell)
        val post = publish(shell) { it.subject == "Night sky basics" }
        assertEquals(1, post.type)
        assertEquals(photoCircle().id, post.circleId)
        assertTrue(post.content, post.content.contains("Use a tripod"))
        // The single picked photo becomes the post's one attachment.
        assertEquals(1, post.attachments.size)

        lateinit var opened: Intent
        // generateSequence keeps popping started activities until the queue is empty or an
        // ArticleActivity turns up; any others are dropped.
        Screen.until("the article opens") { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ArticleActivity::class.java.name }?.also { opened = it } != null }
        // The article screen gets the post's id in the articleId extra; -1 is returned when the
        // extra is missing.
        assertEquals(post.id, opened.getLongExtra("articleId", -1))
        val article = detail(opened)
        assertTrue(Screen.until { article.article?.title == "Night sky basics" })
    }

    /** A new article with [title] and [body], the whole body selected and formatted by the toolbar's [button]. */
    private fun formatted(title: String, body: String, button: Int): Pair<PublishArticleFragment, Fragment> {
        Screen.main()
        val (shell, editor) = open(ArticleTransferParams(photoCircle(), articleType = 1))
        val fields = Screen.all<EditText>(editor.requireView())
        fields[0].setText(title)
        fields[1].setText(body)
        tap(fields[1])
        // The whole body is selected before the format button is clicked, so every line gets the
        // format.
        fields[1].setSelection(0, fields[1].length())
        editor.requireView().findViewById<View>(button).performClick()
        return shell to editor
    }

    @Test
    fun aNumberedListIsPublishedAsAList() {
        val (shell, editor) = formatted("Packing list", "Tripod\nWide lens", com.ixlalor.richtext.editor.R.id.btn_align_number)
        // every button of the format bar shows an icon or a word
        val bar = editor.requireView().findViewById<View>(com.ixlalor.richtext.editor.R.id.article_toolbar)
        assertTrue(Screen.all<ImageView>(bar).all { it.drawable != null })
        // The size buttons are labelled Small, Medium and Large, in that order.
        assertEquals(listOf("Small", "Medium", "Large"), Screen.all<Button>(bar).map { it.text.toString() })
        val post = publish(shell) { it.subject == "Packing list" }
        // Splitting on "<li" yields one piece more than the number of items, so 3 pieces means the
        // two body lines became two list items.
        assertTrue(post.content, post.content.contains("<ol") && post.content.split("<li").size == 3)
    }

    @Test
    fun aSizeChosenOnAnEmptyLineLeavesTheLineAfterItAtItsOwnSize() {
        val (_, editor) = formatted("Star trails", "Stack the frames\n\nKeep the lens dry", com.ixlalor.richtext.editor.R.id.iv_edit_font)
        val bar = editor.requireView().findViewById<View>(com.ixlalor.richtext.editor.R.id.article_toolbar)
        fun size(label: String) = Screen.all<Button>(bar).first { it.text.toString() == label }.performClick()
        // Large is applied while the whole body is still selected.
        size("Large")
        val body = Screen.all<EditText>(editor.requireView())[1]
        // The cursor goes to the empty line: one past the index of the "\n\n" pair.
        body.setSelection(body.text.indexOf("\n\n") + 1)
        size("Medium")
        val keep = body.text.indexOf("Keep")
        // The line after the empty one must keep exactly one ProportionSpan, the one left by the
        // Large step, so choosing Medium on the empty line did not reach it.
        assertEquals(listOf(1.375f), body.text.getSpans(keep, keep + 1, ProportionSpan::class.java).map { it.sizeChange })
    }

    @Test
    fun aBulletedListShowsAnItemALineOnTheArticleAndWhenEditedAgain() {
        val (shell, _) = formatted("Soldering at home", "Use lead free solder\nVentilate the room", com.ixlalor.richtext.editor.R.id.btn_align_bullet)
        publish(shell) { it.subject == "Soldering at home" }
        lateinit var opened: Intent
        Screen.until("the article opens") { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ArticleActivity::class.java.name }?.also { opened = it } != null }
        val article = detail(opened)
        val lines = "Use lead free solder\nVentilate the room"
        // Removes the zero-width characters U+200B to U+200E from each text, so plain lines can be
        // compared.
        fun shown(v: View) = Screen.texts(v).map { t -> t.filter { it !in "\u200b\u200c\u200d\u200e" } }
        // Each poll first advances the main looper by 50 ms so delayed rendering of the list runs.
        Screen.until("the items show a line each") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); shown(article.requireView()).any { lines in it } }
        val menu = article.getBinding().toolbar.menu
        Screen.until("menu built") { menu.size() > 0 }
        // The edit item is found by its title, since the menu is built after the article loads.
        menu.performIdentifierAction(menu.children.first { it.title == article.getString(com.ixlalor.community.circle.R.string.nova_community_action_edit) }.itemId, 0)
        // The editor may be started from the activity or from the application context, so both
        // queues are tried.
        val (shell2, again) = open(shadowOf(article.requireActivity()).nextStartedActivity ?: shadowOf(app).nextStartedActivity)
        Screen.until("the editor shows a line each") { shown(again.requireView()).any { lines in it } }
        // A modification time later than the creation time tells the re-published version apart
        // from the first one.
        publish(shell2) { it.subject == "Soldering at home" && it.mtime > it.ctime }
        // The same intent builds a fresh article screen, which loads the updated content.
        val reopened = detail(opened)
        Screen.until("the re-published items show a line each") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); shown(reopened.requireView()).any { lines in it } }
    }

    @Test
    fun aMomentIsPublishedWithThePhotosLeftAfterOneIsDeletedInTheViewer() {
        Screen.main()
        // articleType 2 opens the ArticleEditFragment editor, as asserted next.
        val (shell, editor) = open(ArticleTransferParams(photoCircle(), articleType = 2))
        assertTrue(editor is ArticleEditFragment)
        Screen.all<EditText>(editor.requireView()).first().setText("Fog over the bay this morning")
        // two photos from the gallery that the add tile offers, then the first deleted in the viewer it opens
        val grid = (editor as ArticleEditFragment).getBinding().imagePicker
        val adapter = grid.adapter as AttachmentAdapter
        // The mention, link and video buttons must each show an icon.
        assertTrue(listOf(R.id.btn_add_user, R.id.btn_add_link, R.id.btn_add_video).all { editor.requireView().findViewById<ImageView>(it).drawable != null })
        val photos = listOf("fog", "bay").map { name -> Uri.fromFile(File(app.cacheDir, "$name.png").also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) }) }
        val activity = shell.requireActivity()
        // Position 0 of the photo grid is the add tile, and the first item of the dialog it opens
        // starts the gallery.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        Screen.until("the gallery opened") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, PickResult(false, photos).writeToIntent(Intent()))
        // Waits until both photos are in the grid's adapter and each has an upload result.
        Screen.until("both photos uploaded") { adapter.attachments.size == 2 && adapter.attachments.all { it.imageResult != null } }
        // Tapping the first photo opens the viewer, where the delete menu item removes the photo
        // being viewed.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val viewer = Screen.next(activity, GalleryActivity::class.java)
        shadowOf(viewer).clickMenuItem(com.ixlalor.community.common.ui.R.id.delete)
        // Only the second photo's original URI is left in the grid, in order.
        Screen.until("the deleted photo left the editor") { adapter.attachments.map { it.localAttachmentInfo.originUri } == photos.drop(1) }
        val post = publish(shell) { it.content.contains("Fog over the bay") }
        assertEquals(2, post.type)
        assertEquals(photoCircle().id, post.circleId)
        assertEquals(listOf(AttachmentInfo.Type.IMAGE), attachmentsOf(post).map { it.type })
    }

    @Test
    fun aPollIsPublished() {
        Screen.main()
        // articleType 4 opens the PollEditorFragment editor, as asserted next.
        val (shell, editor) = open(ArticleTransferParams(photoCircle(), articleType = 4))
        assertTrue(editor is PollEditorFragment)
        // Field order: question, description, then the first two options.
        val fields = Screen.all<EditText>(editor.requireView())
        fields[0].setText("Best lens for portraits?")
        fields[1].setText("For head-and-shoulders shots")
        fields[2].setText("50 mm")
        fields[3].setText("85 mm")
        // the row that says "Add option" adds a third
        val add = app.getString(R.string.publisher_poll_add_option)
        Screen.until("Add option shown") { editor.requireView().withText(add)?.isShown == true }
        (editor.requireView().withText(add)!!.parent as View).performClick()
        Screen.until("a third option") { Screen.all<EditText>(editor.requireView()).size > fields.size }
        // The new option field is the one not in the original list.
        Screen.all<EditText>(editor.requireView()).first { it !in fields }.setText("105 mm")
        // the tool row mentions someone and adds a link after the text; the first option's image button picks its photo
        tap(fields[1])
        val activity = shell.requireActivity()
        editor.requireView().described(app.getString(R.string.publisher_poll_mention_description))!!.performClick()
        val name = Screen.mention(activity, shadowOf(activity).nextStartedActivityForResult.intent).nickname
        editor.requireView().described(app.getString(com.ixlalor.community.circle.R.string.nova_community_add_link_description))!!.performClick()
        val link = shadowOf(activity).nextStartedActivityForResult
        // The link form is built from the editor's request intent, filled in and confirmed; its
        // result code and intent are handed back to the editor's activity.
        val form = Robolectric.buildActivity(AddLinkActivity::class.java, link.intent).setup().get()
        Screen.all<EditText>(form.window.decorView).let { it[0].setText("Lens chart"); it[1].setText("https://example.org/lenses") }
        shadowOf(form).clickMenuItem(com.ixlalor.community.circle.R.id.menu_confirm)
        shadowOf(activity).receiveResult(link.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        editor.requireView().described(app.getString(R.string.publisher_poll_option_image_description))!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val png = Uri.fromFile(File(app.cacheDir, "lens.png").also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) })
        Screen.until("the gallery opened") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, PickResult(false, listOf(png)).writeToIntent(Intent()))
        val vm = ViewModelProvider(shell)[PublishArticleViewModel::class.java]
        // Waits until a poll option item holds an image upload result.
        Screen.until("the option's photo uploaded") { vm.richItems.any { it.isPollOption && it.attachmentUiModel?.imageResult != null } }
        val post = publish(shell) { it.subject == "Best lens for portraits?" }
        assertEquals(4, post.type)
        // The options keep the order in which they were typed.
        assertEquals(listOf("50 mm", "85 mm", "105 mm"), post.options.map { it.title })
        // The first option's attachment must be stored on the server as an image.
        assertEquals(AttachmentInfo.Type.IMAGE, synchronized(store) { store.attachments[post.options[0].attachmentId]?.type })
        // The mention's nickname and the link's address both end up in the post's content.
        assertTrue(post.content, "@$name" in post.content && "https://example.org/lenses" in post.content)
    }

    /** From the start, the article editor with [subject] typed and a picked video uploaded; the shell and the video's player. */
    private fun articleWithVideo(subject: String): Pair<PublishArticleFragment, VideoPlayerView> {
        Screen.main()
        val (shell, editor) = open(ArticleTransferParams(photoCircle(), articleType = 1))
        val fields = Screen.all<EditText>(editor.requireView())
        fields[0].setText(subject)
        fields[1].setText("A short clip.")
        tap(fields[1])
        val clip = pickVideo(shell, editor.requireView().findViewById(com.ixlalor.richtext.editor.R.id.iv_insert_video))
        val vm = ViewModelProvider(shell)[PublishArticleViewModel::class.java]
        Screen.until("the video is uploaded") { vm.richItems.any { it.attachmentUiModel?.videoResult != null } }
        // The editor's player is matched by the URL of its data source, which must equal the
        // picked clip's URI.
        fun player() = Screen.all<VideoPlayerView>(editor.requireView()).firstOrNull { it.jzDataSource?.currentUrl == clip.toString() }
        Screen.until("the editor shows it") { player() != null }
        return shell to player()!!
    }

    @Test
    fun aVideoIsUploadedAndPublishedInAnArticle() {
        val (shell, _) = articleWithVideo("Waves at dusk")
        val post = publish(shell) { it.subject == "Waves at dusk" }
        assertEquals(listOf(AttachmentInfo.Type.VIDEO), attachmentsOf(post).map { it.type })
    }

    @Test
    fun backWhileTheArticlesVideoIsFullScreenStopsItAndStaysInTheEditor() {
        val (shell, player) = articleWithVideo("Surf at noon")
        try {
            player.described(app.getString(UiR.string.nova_community_player_play))!!.performClick()
            player.onStatePlaying() // the engine's first frame, which Robolectric's TextureView never draws
            player.findViewById<View>(UiR.id.fullscreen).performClick()
            shell.requireActivity().onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            // Back while full screen returns the player to STATE_NORMAL.
            assertEquals(Jzvd.STATE_NORMAL, player.state)
            // Back must only leave full screen: the activity is not finishing and no alert dialog
            // is showing.
            assertTrue(!shell.requireActivity().isFinishing && ShadowDialog.getShownDialogs().none { it is AlertDialog && it.isShowing })
        } finally {
            // Jzvd keeps player state in static fields, so full screen and playback are cleared
            // here for later tests.
            Jzvd.backPress()
            Jzvd.releaseAllVideos()
        }
    }

    @Test
    fun aVideoRowReboundToAnotherVideoStaysBlockedWhenTheFirstOnesUploadEnds() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = LinearLayout(host).apply { orientation = LinearLayout.VERTICAL }.also { host.setContentView(it) }
        // Two attachments of local mp4 URIs; moved is the one that goes to the second row,
        // uploading the one rebound into the first.
        val (moved, uploading) = listOf("a", "b").map { Attachment(LocalAttachment(3, Uri.parse("file:///$it.mp4"), Uri.parse("file:///$it.mp4"))) }
        // Two VideoHolders in a plain vertical layout stand in for rows of a list.
        val (first, second) = List(2) { VideoHolder(list, null, host).also { list.addView(it.itemView) } }
        // the first video's row is rebound to the other video after the first video moved to the second row
        first.bind(RichArticleItem(5, attachmentUiModel = moved))
        second.bind(RichArticleItem(5, attachmentUiModel = moved))
        first.bind(RichArticleItem(5, attachmentUiModel = uploading))
        // Setting previewVisible on moved stands for the end of the first video's upload.
        moved.previewVisible.set(true)
        shadowOf(Looper.getMainLooper()).idle()
        val player = Screen.all<VideoPlayerView>(first.itemView).single()
        player.described(app.getString(UiR.string.nova_community_player_play))!!.performClick()
        // Play on the first row must do nothing, since it now shows the still-uploading video, so
        // the state stays normal.
        assertEquals(Jzvd.STATE_NORMAL, player.state)
    }

    /** From the start, the moment editor with [text] typed and a picked video uploaded. */
    private fun momentWithVideo(text: String): Pair<PublishArticleFragment, Fragment> {
        Screen.main()
        val (shell, editor) = open(ArticleTransferParams(photoCircle(), articleType = 2))
        Screen.all<EditText>(editor.requireView()).first().setText(text)
        pickVideo(shell, editor.requireView().findViewById(R.id.btn_add_video))
        // The moment editor keeps its video result in pollData rather than in the rich items.
        Screen.until("the video is uploaded") { ViewModelProvider(shell)[PublishArticleViewModel::class.java].pollData?.videoResult != null }
        return shell to editor
    }

    @Test
    fun aVideoIsUploadedAndPublishedInAMoment() {
        val (shell, _) = momentWithVideo("Rain on the window")
        val post = publish(shell) { it.content.contains("Rain on the window") }
        assertEquals(listOf(AttachmentInfo.Type.VIDEO), attachmentsOf(post).map { it.type })
    }

    @Test
    fun aPickedVideoIsRemovedAndTheMomentPublishedWithoutIt() {
        val (shell, editor) = momentWithVideo("Gulls over the pier")
        // the remove button at the video's corner, tapped where it shows
        Screen.tap(editor.requireView().described(app.getString(R.string.publisher_delete_video_description))!!)
        val post = publish(shell) { it.content.contains("Gulls over the pier") }
        // After the video is removed, the post has no attachments.
        assertEquals(emptyList<Long>(), post.attachments)
    }

    @Test
    fun aTwoSecondVideoIsRefusedWithTheLengthsAllowed() {
        Screen.main()
        val (shell, editor) = open(ArticleTransferParams(photoCircle(), articleType = 2))
        // A 2,000 ms clip, below the allowed length.
        pickVideo(shell, editor.requireView().findViewById(R.id.btn_add_video), 2_000)
        // refused with the lengths a video may have
        assertTrue(ShadowToast.getTextOfLatestToast(), Screen.until(50) { ShadowToast.showedToast("The video must be 5 seconds to 5 minutes long") })
    }

    @Test
    fun thePollEndsWhenTheChosenEndTimeSays() {
        Screen.main()
        val (shell, editor) = open(ArticleTransferParams(photoCircle(), articleType = 4))
        val fields = Screen.all<EditText>(editor.requireView())
        fields[0].setText("Sunrise or sunset?")
        fields[2].setText("Sunrise")
        fields[3].setText("Sunset")
        // the circle row opens the circle sheet; once a circle is picked there, no sheet is left
        val travel = store.circles.values.first { it.name == "Travel Stories" }.id
        // The circle row is found by the current circle's name, and tapping it opens the circle
        // sheet.
        Screen.tap(editor.requireView().withText(photoCircle().name!!)!!)
        Screen.until("the circle sheet shows") { ShadowDialog.getShownDialogs().any { it.isShowing } }
        Screen.tap(ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView.withText("Travel Stories")!!)
        Screen.until("the row shows the circle picked") { editor.requireView().withText("Travel Stories") != null }
        // After 400 ms no dialog may still be showing, so the sheet closed once a circle was
        // picked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        val list = Screen.all<RecyclerView>(editor.requireView()).first()
        // Takes the first adapter position whose view type is 14 as the end-time row.
        val timer = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == 14 }
        // Scrolling there and idling gives the row a holder, since
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        list.scrollToPosition(timer)
        shadowOf(Looper.getMainLooper()).idle()
        (list.findViewHolderForAdapterPosition(timer)!!.itemView as ViewGroup).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)) // the keyboard closes first
        val times = shadowOf(app).latestPopupWindow.contentView as ListView
        times.performItemClick(null, 3, 0) // 14 days
        val post = publish(shell) { it.subject == "Sunrise or sunset?" }
        // The stored end time lies exactly 14 days (14 × DAY_MS) after the creation time.
        assertEquals(14 * stubs.server.DAY_MS, post.endTime - post.ctime)
        // The post goes to the circle picked in the sheet, not the one passed in the params.
        assertEquals(travel, post.circleId)
    }

    @Test
    fun theAuthorEditsAnArticleFromItsMenu() {
        Screen.main()
        // Creates user 1's article directly in the store, so the author's menu is shown on its
        // page.
        val mine = synchronized(store) {
            store.publish(store.users.getValue(1L), 1, store.circles.values.first { it.name == "Photography" }.id,
                "Rainy street shots", "<p>Puddles make mirrors.</p>", emptyList())
        }
        val detail = detail(Intent(app, ArticleActivity::class.java).putExtra("articleId", mine.id))
        assertTrue(Screen.until { detail.article?.title == "Rainy street shots" })
        // The menu item with id 4 starts the editor that is opened next.
        shadowOf(detail.requireActivity()).clickMenuItem(4)

        val (shell, editor) = open(shadowOf(app).nextStartedActivity)
        val title = Screen.all<EditText>(editor.requireView())[0]
        // The editor opens with the stored title filled in.
        assertEquals("Rainy street shots", title.text.toString())
        title.setText("Rainy street shots, at night")
        publish(shell) { it.id == mine.id && it.subject == "Rainy street shots, at night" }
        // The body is kept through the title-only edit.
        assertTrue(mine.content, mine.content.contains("Puddles make mirrors."))
        assertTrue(Screen.until { shell.requireActivity().isFinishing })
    }

    @Test
    fun leavingKeepsADraftThatTheNextArticleStartsFrom() {
        Screen.main()
        val (shell, editor) = open(ArticleTransferParams(photoCircle(), articleType = 1))
        // the editor starts from whatever draft it finds: type once it has loaded
        Screen.until("the editor has loaded") { ViewModelProvider(shell)[PublishArticleViewModel::class.java].richItemsLiveData.value.let { it != null && it !is app.result.Result.Loading } }
        Screen.all<EditText>(editor.requireView())[0].setText("Half-written thoughts")
        // Back with unsaved text asks whether to keep a draft; the positive button keeps it and
        // closes the screen.
        shell.requireActivity().onBackPressed()
        Screen.until("asked to keep a draft") { ShadowDialog.getShownDialogs().any { it is androidx.appcompat.app.AlertDialog && it.isShowing } }
        (ShadowDialog.getShownDialogs().last { it is androidx.appcompat.app.AlertDialog && it.isShowing } as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Screen.until { shell.requireActivity().isFinishing })
        // runBlocking calls the suspend draft lookup from the test thread; the lookup returns null
        // when no draft is stored yet.
        Screen.until("the draft is kept") { runBlocking { ArticleDraftRepository.getArticleDrafts(1L, 1) }?.title == "Half-written thoughts" }

        val (_, again) = open(ArticleTransferParams(photoCircle(), articleType = 1))
        // A new article editor starts from the kept draft, so its first field shows the draft's
        // title.
        assertTrue(Screen.until { Screen.all<EditText>(again.requireView()).firstOrNull()?.text.toString() == "Half-written thoughts" })
    }
}
