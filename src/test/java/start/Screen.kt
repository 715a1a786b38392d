package start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.comment.BindableItem
import app.base.BaseApp
import app.gallery.binding.PickResult
import app.model.SlimUserInfo
import com.ixlalor.community.circle.MentionMembersActivity
import com.ixlalor.bbs.beta.R
import com.ixlalor.community.activity.MainActivity
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.fragment.main.MainFragment
import com.oplus.microfiche.ui.GalleryActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** The tests' hands and eyes: the app started against the server stand-in, signed in as user 1, as a person would. */
object Screen {
    /** Lets the main thread run until [check] holds, at most [tries] times 100 ms. */
    fun until(tries: Int = 150, check: () -> Boolean): Boolean {
        for (i in 0 until tries) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return true
            Thread.sleep(100)
        }
        return false
    }

    fun until(what: String, check: () -> Boolean) = assertTrue(what, until(check = check))

    /** MainActivity on the given tab, signed in through the home screen's sign-in event. */
    fun home(tab: String = "home"): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        AppStarter.pointAtServer(app, SharedServer.server.url)
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("key_tab_name", tab)).setup().get()
        // a sign-out an earlier test started may still be finishing: ask again as a user would
        for (attempt in 0 until 3) {
            if (BaseApp.getInstance().hasCurrentUser()) break
            LiveDataBus.get("event_home_to_login").post(Unit)
            until(50) { BaseApp.getInstance().hasCurrentUser() }
        }
        until("signed in") { BaseApp.getInstance().hasCurrentUser() }
        return activity
    }

    /** The signed-in home's MainFragment, which holds the three tabs. */
    fun main(tab: String = "home"): MainFragment =
        (home(tab).supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.first() as MainFragment

    /** Builds the Activity that [from] started last, as Android would. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(cls, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The next screen that [from] started for a result and that [match]es, once it has started. */
    fun request(from: Activity, what: String, match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        until(what) { generateSequence { shadowOf(from).nextStartedActivityForResult?.intent }.firstOrNull(match)?.also { found = it } != null }
        return found!!
    }

    /** A photo picked in the gallery that [from] opened, then cropped by the gallery app: the cropped bytes. */
    fun pickAndCrop(from: Activity): ByteArray {
        val png = File(from.cacheDir, "picked.png").also { ImageIO.write(BufferedImage(100, 60, BufferedImage.TYPE_INT_RGB), "png", it) }
        val pick = request(from, "the gallery opened") { it.component?.className == GalleryActivity::class.java.name }
        shadowOf(from).receiveResult(pick, Activity.RESULT_OK, PickResult(false, listOf(Uri.fromFile(png))).writeToIntent(Intent()))
        val crop = request(from, "the cropper asked") { it.action == "com.android.camera.action.CROP" }
        val output = crop.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val cropped = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        from.contentResolver.openOutputStream(output)!!.use { it.write(cropped) }
        shadowOf(from).receiveResult(crop, Activity.RESULT_OK, Intent().setData(output))
        return cropped
    }

    /** The mention page that [from] opened with [pick]: its first listed user tapped and handed back; that user. */
    fun mention(from: Activity, pick: Intent): SlimUserInfo {
        val picker = Robolectric.buildActivity(MentionMembersActivity::class.java, pick).setup().get()
        val users = picker.findViewById<RecyclerView>(android.R.id.list)
        fun first() = ((users.adapter as ConcatAdapter).adapters[0] as PagingDataAdapter<*, *>).snapshot().items.indexOfFirst { it is BindableItem.SlimUserItem }
        until("users listed") { first() >= 0 }
        users.findViewHolderForAdapterPosition(first())!!.itemView.performClick()
        until("picked") { picker.isFinishing }
        shadowOf(from).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        return shadowOf(picker).resultIntent.getParcelableExtra<SlimUserInfo>("extra_slim_user_info")!!
    }

    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    inline fun <reified T : View> all(view: View): List<T> = views(view).filterIsInstance<T>()

    fun texts(view: View): List<String> = all<TextView>(view).map { it.text.toString() }

    /** A finger put down on [view]'s middle and lifted, through its window as a touch arrives. */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)) }
    }

    /** The first fragment of that class, searched depth-first through child fragment managers. */
    fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }
}

/** The first view under this one that shows [text]. */
fun View.withText(text: CharSequence): View? = Screen.all<TextView>(this).firstOrNull { it.text.toString() == text.toString() }

/** The first shown view under this one described as [text]. */
fun View.described(text: CharSequence): View? = Screen.views(this).firstOrNull { it.isShown && it.contentDescription?.toString() == text.toString() }
