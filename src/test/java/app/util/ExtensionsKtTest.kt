/*
 * Checks two helpers: a theme's text appearance attribute resolved to its text size in whole
 * pixels, and a file URI's safe name taken from its last path segment.
 */
package app.util

import android.net.Uri
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExtensionsKtTest {

    @Test
    fun aThemesTextAppearanceGivesItsTextSizeInPixels() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_Material_Light)
        // The material light theme's medium text appearance gives 18 under the test's default
        // display settings.
        assertEquals(18, context.resolveTextSize(android.R.attr.textAppearanceMedium))
    }

    @Test
    fun aFileUrisSafeNameIsItsFileName() {
        // The safe name is the part after the last slash of the file path.
        assertEquals("photo.png", Uri.fromFile(File("/sdcard/DCIM/photo.png")).getFileNameSafe())
    }
}
