package com.ixlalor.community.profile.ui.fragment

import com.ixlalor.community.profile.Screen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ProfileTabTest {
    @Test
    fun signedInProfileShowsTheHeaderAndOwnPosts() {
        val activity = Screen.home("profile")
        val profile = Screen.find(activity.supportFragmentManager, ProfileFragment::class.java)!!
        Screen.until("header and posts shown") {
            val shown = Screen.texts(profile.requireView())
            "Mia Chen" in shown && "Golden hour tips" in shown
        }
    }
}
