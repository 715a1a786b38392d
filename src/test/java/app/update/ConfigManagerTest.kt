/*
 * Writes two local files for one config name at versions 1 and 3 and records 3 as the current
 * version. It then checks that the listing holds only the newest file, that the older file is gone
 * and that the stored version reads 3.
 */
package app.update

import app.cloudconfig.EnvType
import app.condition.ConfigData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest {
    @Test
    fun localConfigsKeepTheNewestVersion() {
        val manager = ConfigManager(RuntimeEnvironment.getApplication(), EnvType.RELEASE, "p1", "", "cn", null, false)
        // resolveConfig gives a file path for the name and the two numbers; only the version
        // differs between the two files, 1 here and 3 next.
        File(manager.resolveConfig("banner", 1, 2)).writeText("old")
        File(manager.resolveConfig("banner", 3, 2)).writeText("new")
        manager.updateConfigVersion("banner", 3)

        assertEquals(listOf(ConfigData("banner", 2, 3)), manager.listLocalConfigs())
        assertFalse(File(manager.resolveConfig("banner", 1, 2)).exists())
        assertEquals(3, manager.getConfigVersion("banner"))
    }
}
