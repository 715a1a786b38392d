package circle.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseApp
import com.ixlalor.bbs.beta.R
import com.ixlalor.community.activity.MainActivity
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.fragment.main.MainFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStarter
import start.SharedServer

/** The app started to its home screen against the server stand-in, the device user (user 1) signed in from there. */
object Signed {
    fun home(): MainFragment {
        val ctx = RuntimeEnvironment.getApplication()
        AppStarter.pointAtServer(ctx, SharedServer.server.url)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(ctx, MainActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        LiveDataBus.get("event_home_to_login").post(Unit)
        assertTrue(until(100) { BaseApp.getInstance().hasAppComponent() })
        return host.childFragmentManager.fragments.first() as MainFragment
    }

    fun until(tries: Int = 150, check: () -> Boolean): Boolean {
        for (i in 0 until tries) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return true
            Thread.sleep(100)
        }
        return false
    }

    /** Builds the Activity that [from] started last, as Android would. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(cls, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }
}

/** The first view under [root] that shows [text]. */
fun android.view.View.withText(text: CharSequence): android.view.View? = when {
    this is android.widget.TextView && this.text.toString() == text.toString() -> this
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}
