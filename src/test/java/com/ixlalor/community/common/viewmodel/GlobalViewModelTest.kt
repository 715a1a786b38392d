/*
 * Walks one GlobalViewModel through a single signed-in session. The main activity is set up, and a
 * login is triggered over LiveDataBus. The model then fetches settings and the message count,
 * switches off comment push, accepts credit terms, uploads a file and logs out. Each step is
 * checked against the same user's record in the shared server's store, so the steps depend on
 * running in this order on one account.
 */
package com.ixlalor.community.common.viewmodel

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseApp
import app.model.Attachment
import app.model.LocalAttachment
import app.result.Result
import com.ixlalor.bbs.beta.R
import com.ixlalor.community.activity.MainActivity
import com.ixlalor.community.bus.LiveDataBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStarter
import start.Screen
import start.SharedServer
import java.io.File

/** The app-wide GlobalViewModel of the home screen, for a user signed in there, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GlobalViewModelTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() = AppStarter.pointAtServer(app, SharedServer.server.url)

    @Test
    fun signedInUserGetsSettingsCountsSwitchesCreditTermsUploadsAndLogsOut() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // Idles the looper so the nav host has created its first fragment before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val main = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.first()
        // The wait below is not asserted; if no user is signed in, the !! on the next line fails
        // instead.
        LiveDataBus.get("event_home_to_login").post(Unit)
        Screen.until(50) { BaseApp.getInstance().hasCurrentUser() }
        val me = SharedServer.server.store.users[BaseApp.getInstance().currentUser!!.id]!!
        // Uses the application as the store owner, so this is the app-wide model rather than one
        // scoped to a screen; the factory comes from the nav host's first fragment.
        val vm = ViewModelProvider(BaseApp.getInstance(), main.defaultViewModelProviderFactory)[GlobalViewModel::class.java]
        // An observer is attached forever to keep the LiveData active, and the same is done before
        // each later step.
        vm.newMessageCount.observeForever { }

        vm.fetchGlobalSettings()
        vm.getNewMessageCount()
        Screen.until(50) { vm.getOrLoadGlobalSettings() != null && vm.newMessageCount.value != null }
        assertNotNull(vm.getOrLoadGlobalSettings())
        // The message count must belong to the signed-in user's id.
        assertEquals(me.id, vm.newMessageCount.value!!.uid)

        vm.pushSwitchState.observeForever { }
        // The switch is named by a string resource key, and the store records the change as
        // commentPushSwitch.
        vm.setPushSwitchState(app.getString(R.string.nova_community_settings_key_comment_push), false)
        Screen.until(50) { me.settings["commentPushSwitch"] == false }
        assertEquals(false, me.settings["commentPushSwitch"])

        vm.creditsConfig.observeForever { }
        vm.loadCreditConfig()
        Screen.until(50) { vm.creditsConfig.value != null }
        // Acceptance must show as 1 both in the live config and on the store's user record.
        vm.setAcceptedRedCoinsTerms()
        Screen.until(50) { vm.creditsConfig.value?.redCoinsTermsAccepted == 1 }
        assertEquals(1, me.redCoinsTermsAccepted)

        val file = File(app.cacheDir, "pic.png").apply { writeBytes(SharedServer.server.store.uploads["photo-peak.png"]!!.bytes!!) }
        // The same file serves as both Uris of the local attachment.
        val attachment = Attachment(LocalAttachment(1, Uri.fromFile(file), Uri.fromFile(file)))
        val uploaded = vm.uploadAttachment(attachment).also { it.observeForever { } }
        Screen.until(50) { uploaded.value != null }
        // After upload the attachment holds the server's attach id, which leads to the stored URL.
        val id = attachment.imageResult!!.attachId
        assertTrue(attachment.previewVisible.get())
        val stored = SharedServer.server.store.attachments[id]!!.url.substringAfterLast('/')
        // The stored file name is the last path segment of that URL, and its byte count must equal
        // the local file's length.
        assertEquals(file.length(), SharedServer.server.store.uploads[stored]!!.bytes!!.size.toLong())

        vm.logOutSuccess.observeForever { }
        vm.logout()
        Screen.until(50) { vm.logOutSuccess.value is Result.Success }
        assertTrue(vm.logOutSuccess.value is Result.Success)
        // After logout the app must no longer have a current user.
        assertFalse(BaseApp.getInstance().hasCurrentUser())
    }
}
