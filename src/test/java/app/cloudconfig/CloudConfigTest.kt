package app.cloudconfig

import android.os.Looper
import app.condition.CoreEntity
import app.config.annotation.CloudConfigClient
import app.config.annotation.ConfigMethod
import app.config.annotation.ParamDefault
import app.config.annotation.ParamFieldName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStarter
import start.SharedServer

/** Cloud config: a built instance checks its items with the server the app's setting names; a service method answers. */
@RunWith(RobolectricTestRunner::class)
class CloudConfigTest {
    @CloudConfigClient(configCode = "home_tips", type = 1)
    interface Tips {
        @ConfigMethod
        fun byTitle(@ParamFieldName("data1") title: String, @ParamDefault fallback: CoreEntity): CoreEntity?
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStarter.pointAtServer(app, SharedServer.server.url)
    }

    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun itemsAreCheckedWithTheServerAndServicesAnswer() {
        val configs = SharedServer.server.configs
        val config = CloudConfig.Builder().setProductId("start-test").setConfigClasses(Tips::class.java).build(app)
        waitFor { synchronized(configs) { configs.checks.any { it.first == "start-test" } } }
        assertEquals(mapOf("home_tips" to 0), synchronized(configs) { configs.checks.first { it.first == "start-test" }.second })

        // the server holds no such item: the trace tells, and the service answers its default
        waitFor { config.getConfigTrace("home_tips").failureType() == -2 }
        assertEquals(-2, config.getConfigTrace("home_tips").failureType())
        val fallback = CoreEntity(data1 = "none")
        assertSame(fallback, config.getProxy(Tips::class.java).byTitle("welcome", fallback))
    }
}
