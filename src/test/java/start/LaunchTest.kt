/*
 * Checks LauncherActivity's first start under Robolectric against the shared backend server.
 * Before each test the agreement flag in DataStore is reset to false, so each test sees the
 * agreement dialog. answerAgreement builds the launcher and drains the main looper so the dialog
 * exists. It then checks the dialog's two buttons, clicks one and drains the looper again, which
 * leaves the started activity and the finishing state for the tests to read. The splash test draws
 * the window of an activity that was built but never set up.
 */
package start

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.datastore.DataStore
import com.ixlalor.community.activity.LauncherActivity
import com.ixlalor.community.activity.MainActivity
import com.ixlalor.community.common.ui.WebBrowser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Launch: the splash, then the user agreement on first start; agreeing opens the home screen, disagreeing closes the app. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Before
    fun start() {
        AppStarter.pointAtServer(RuntimeEnvironment.getApplication(), SharedServer.server.url)
        // a first start: the agreement not yet answered (the store outlives one test in this JVM)
        DataStore.putValue("key_agreed_user_agreement", false)
    }

    private fun answerAgreement(button: Int): LauncherActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Runs the main looper's pending work so the launcher has shown its dialog before
        // getLatestDialog reads it. The cast below throws if no AppCompat AlertDialog was shown.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // both answers are read whole, none cut short
        listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE).map { dialog.getButton(it) }
            .forEach { b -> assertEquals(b.text.toString(), 0, (0 until b.lineCount).sumOf { b.layout.getEllipsisCount(it) }) }
        dialog.getButton(button).performClick()
        // Lets the button's handler, and any start or finish it posts, run before the caller
        // inspects the launcher.
        shadowOf(Looper.getMainLooper()).idle()
        return launcher
    }

    @Test
    fun agreeingOpensTheHomeScreen() {
        val launcher = answerAgreement(DialogInterface.BUTTON_POSITIVE)
        // nextStartedActivity hands back the launcher's started intent and removes it. A null
        // component, as for an implicit intent, fails the comparison.
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component?.className)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun disagreeingClosesTheApp() {
        val launcher = answerAgreement(DialogInterface.BUTTON_NEGATIVE)
        assertNull(shadowOf(launcher).nextStartedActivity)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun theAgreementsLinksOpenTheirPages() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val message = Screen.all<TextView>((ShadowDialog.getLatestDialog() as AlertDialog).window!!.decorView).first { it.movementMethod is LinkMovementMethod }
        for ((label, page) in listOf("User Agreement" to "/wap/userAgreement", "Privacy Policy" to "/wap/privacy-policy")) {
            // single() below fails unless exactly one ClickableSpan covers the label's characters,
            // so each label must carry its own link.
            val at = message.text.indexOf(label)
            (message.text as Spanned).getSpans(at, at + label.length, ClickableSpan::class.java).single().onClick(message)
            // Screen.next takes the launcher's started intent, or else the application's, and
            // builds WebBrowser from it. Taking the intent consumes it, so the second label is
            // checked against its own start.
            assertTrue(label, Screen.next(launcher, WebBrowser::class.java).intent.getStringExtra("url")!!.contains(page))
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLauncherOpensOnTheSplashWithTheAppsIcon() {
        // the window shows before the app draws anything in it
        val window = Robolectric.buildActivity(LauncherActivity::class.java).get().window.decorView
        val size = window.resources.displayMetrics
        // Without setup() the window is never measured, so it is laid out by hand at the display
        // size before drawing.
        window.layout(0, 0, size.widthPixels, size.heightPixels)
        // In NATIVE graphics mode the draw writes real pixels. For example, at 320 by 470 pixels
        // the centre sampled below is (160, 235), which is compared with the corner (0, 0).
        val shown = Bitmap.createBitmap(size.widthPixels, size.heightPixels, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        // the icon in the middle of the splash's background
        assertNotEquals(shown.getPixel(0, 0), shown.getPixel(size.widthPixels / 2, size.heightPixels / 2))
    }
}
