package circle.ui

import start.Screen
import android.graphics.Bitmap
import android.net.Uri
import app.comment.ObservableCircleInfo
import com.ixlalor.community.circle.CreateCircleActivity
import com.ixlalor.community.circle.R
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.SharedServer
import java.io.File

/** Create a circle, opened by its route: the form with a cropped cover is uploaded and the circle created. */
@RunWith(RobolectricTestRunner::class)
class CreateCircleTest {
    private val store = SharedServer.server.store

    @Test
    fun doneUploadsTheCoverAndCreatesTheCircle() {
        val main = Screen.main().requireActivity()
        Router.with(main).hostAndPath("circle/create").forward()
        val activity = Screen.next(main, CreateCircleActivity::class.java)
        val screen = activity.supportFragmentManager.fragments.first { it is CreateCircleFragment } as CreateCircleFragment
        // the cover as the crop screen hands it back
        val cover = File(activity.cacheDir, "cover.png")
        cover.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val form = CreateCircleFragment::class.java.getDeclaredField("formState").apply { isAccessible = true }.get(screen) as ObservableCircleInfo
        form.coverUri.set(Uri.fromFile(cover))
        val name = "Night Skies ${System.nanoTime() % 100000}"
        screen.getBinding().nameInput.setText(name)
        screen.getBinding().phoneInput.setText("Stars and telescopes")
        screen.getBinding().emailInput.setText("I run an astronomy club")
        shadowOf(activity).clickMenuItem(R.id.menu_done)
        assertTrue(Screen.until { store.circles.values.any { it.name == name && it.introduce == "Stars and telescopes" && it.cuid == 1L } })
        val made = store.circles.values.first { it.name == name }
        assertTrue(store.uploads[made.avatar.substringAfterLast('/')]?.bytes?.isNotEmpty() == true)
        assertTrue(Screen.until { activity.isFinishing })
    }
}
