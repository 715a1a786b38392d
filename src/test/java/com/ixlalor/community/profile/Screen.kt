package com.ixlalor.community.profile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base.BaseApp
import com.ixlalor.community.activity.MainActivity
import com.ixlalor.community.bus.LiveDataBus
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStarter
import start.SharedServer

/** Test helpers of the social part: the app started against the server stand-in, signed in as user 1. */
object Screen {
    fun until(what: String, cond: () -> Boolean) {
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(100)
        }
        assertTrue(what, cond())
    }

    /** MainActivity on the given tab, signed in through the home screen's sign-in event. */
    fun home(tab: String = "home"): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        AppStarter.pointAtServer(app, SharedServer.server.url)
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("key_tab_name", tab)).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        // a sign-out an earlier test started may still be finishing: ask again as a user would
        for (attempt in 0 until 3) {
            if (BaseApp.getInstance().hasAppComponent()) break
            LiveDataBus.get("event_home_to_login").post(Unit)
            for (i in 0 until 50) { shadowOf(Looper.getMainLooper()).idle(); if (BaseApp.getInstance().hasAppComponent()) break; Thread.sleep(100) }
        }
        until("signed in") { BaseApp.getInstance().hasAppComponent() }
        return activity
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first fragment of that class, searched depth-first through child fragment managers. */
    fun <T : Fragment> find(fm: androidx.fragment.app.FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }
}
