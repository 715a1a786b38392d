package app.cloudconfig

import app.condition.CoreEntity
import app.config.annotation.CloudConfigClient
import app.config.annotation.ConfigMethod
import app.config.annotation.ParamDefault
import app.config.annotation.ParamFieldName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppStarter
import start.Screen
import start.SharedServer

/** Cloud config: the start builds the push SDK's instance; a built instance checks its items with the server the app's setting names; a service method answers. */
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
        // a new process keeps no cloud config instance
        CloudConfig.registry.clear()
        AppStarter.pointAtServer(app, SharedServer.server.url)
    }

    @Test
    fun itemsAreCheckedWithTheServerAndServicesAnswer() {
        val configs = SharedServer.server.configs
        // the app's start hands the push SDK its area, which builds its cloud config
        assertTrue(CloudConfig.registry.keys.any { it.productId == "push" })
        val config = CloudConfig.Builder().setProductId("start-test").setConfigClasses(Tips::class.java).build(app)
        Screen.until(50) { synchronized(configs) { configs.checks.any { it.first == "start-test" } } }
        assertEquals(mapOf("home_tips" to 0), synchronized(configs) { configs.checks.first { it.first == "start-test" }.second })

        // the server holds no such item: the trace tells, and the service answers its default
        Screen.until(50) { config.getConfigTrace("home_tips").failureType() == -2 }
        assertEquals(-2, config.getConfigTrace("home_tips").failureType())
        val fallback = CoreEntity(data1 = "none")
        assertSame(fallback, config.getProxy(Tips::class.java).byTitle("welcome", fallback))
    }
}
