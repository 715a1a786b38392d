/*
 * Opens the add-link screen through the router's circle/addLink path from the main screen and
 * fills its fragment's two fields. It then checks that the confirm menu item finishes the activity
 * with RESULT_OK and puts the title and URL in the result extras.
 */
package circle.ui

import start.Screen
import android.app.Activity
import com.ixlalor.community.circle.AddLinkActivity
import com.ixlalor.community.circle.R
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Add a link, opened by its route: confirm hands the title and the URL back to the caller. */
@RunWith(RobolectricTestRunner::class)
class AddLinkTest {
    @Test
    fun confirmReturnsTheTitleAndUrl() {
        val main = Screen.main().requireActivity()
        Router.with(main).hostAndPath("circle/addLink").forward()
        val activity = Screen.next(main, AddLinkActivity::class.java)
        val screen = activity.supportFragmentManager.fragments.first { it is AddLinkFragment } as AddLinkFragment
        screen.getBinding().titleEdit.setText("Star charts")
        screen.getBinding().urlEdit.setText("https://example.org/stars")
        // The activity shadow dispatches the menu item as a real selection would, and that
        // selection sets the result checked below.
        shadowOf(activity).clickMenuItem(R.id.menu_confirm)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Star charts", shadowOf(activity).resultIntent.getStringExtra("key_add_link_title"))
        assertEquals("https://example.org/stars", shadowOf(activity).resultIntent.getStringExtra("key_add_link_url"))
    }
}
