/*
 * One test builds the open-source licences screen, waits for its text view to be filled from an
 * asset, and checks its opening words.
 */
package com.ixlalor.community.profile.ui

import android.os.Looper
import android.widget.TextView
import com.ixlalor.community.profile.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenSourceActivityTest {

    @Test
    fun showsTheOpenSourceLicences() {
        val activity = Robolectric.buildActivity(OpenSourceActivity::class.java).setup().get()
        val content = activity.findViewById<TextView>(R.id.content)
        // The asset is read on the IO dispatcher and shown on the main thread.
        val deadline = System.currentTimeMillis() + 5000
        // Each pass sleeps 20 ms so the IO work can finish, then idles the main looper so the
        // posted text gets applied; an empty text at the deadline fails the assertion below.
        while (content.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(content.text.startsWith("Open-source software used in this app"))
    }
}
