package com.ixlalor.community.social.fragment

import com.ixlalor.community.profile.Screen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SharedServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SocialTabTest {
    private val store get() = SharedServer.server.store

    @Test
    fun messagesTabListsTheConversations() {
        val leo = synchronized(store) { store.users.values.first { it.nickname == "Leo Park" } }
        val last = synchronized(store) { store.conversations.values.first { it.other(1) == leo.id }.messages.last().msg }
        val home = Screen.home("notification")
        val social = Screen.find(home.supportFragmentManager, SocialFragment::class.java)!!
        Screen.until("the chat with Leo listed with its last message") {
            val shown = Screen.texts(social.requireView())
            "Leo Park" in shown && last in shown
        }
    }
}
