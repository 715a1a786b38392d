/*
 * Collects named events with string parameters and forwards them, along with other analytics
 * calls, to an AnalyticsService found at runtime through ServiceManager. Call init first: until it
 * finds a service, every call does nothing because each one forwards through a nullable reference.
 * track stamps each event with the time, device model and time zone before handing it on.
 * trackEvent and logEvent build an event from a name and an optional builder lambda.
 */
package app.analytics

import android.app.Application
import android.os.Build
import android.os.Bundle
import com.xiaojinzi.component.impl.service.ServiceManager
import java.util.TimeZone

/**
 * 使用服务发现追踪事件，具体实现由 [AnalyticsService] 提供
 */
object Analytics {

    /**
     * 在 [init] 中通过 ServiceManager 查找
     */
    private var service: AnalyticsService? = null

    /**
     * The Bundle is created only on the first put, so bundleIfReady can report "no parameters"
     * without allocating an empty Bundle.
     */
    class Event(val name: String) {
        private val bundleLazy = lazy { Bundle() }
        private val bundle by bundleLazy

        // bundle 还没有初始化时返回 null，不会触发初始化
        val bundleIfReady: Bundle?
            get() = if (isBundleInitialized()) {
                bundle
            } else {
                null
            }

        private fun isBundleInitialized() = bundleLazy.isInitialized()

        /**
         * Stores value.toString(), so 42 becomes "42" and a null value becomes the text "null".
         */
        fun putObject(key: String, value: Any?) = bundle.putString(key, value.toString())
        fun putString(key: String, value: String) = bundle.putString(key, value)
        fun param(key: String, value: String) = putString(key, value)
    }

    /**
     * 添加一些设备信息
     */
    private fun addDeviceInfo(event: Event) {
        event.putObject("hit_timestamp", System.currentTimeMillis())
        event.putString("phone_device_info", Build.MODEL)
        event.putString("local_time_zone", TimeZone.getDefault().id)
    }

    /**
     * 查找 analytics 服务并初始化，查找失败时保留原来的服务
     */
    fun init(application: Application) {
        try {
            // If the lookup throws or returns null, any earlier service is kept, so a repeated
            // init re-initializes that service.
            val found = ServiceManager.get(AnalyticsService::class.java)
            if (found != null) {
                service = found
            }
        } catch (e: Exception) {
        }
        service?.init(application)
    }

    fun track(events: Event) {
        // This writes into the caller's Event, and it overwrites any parameters the caller set
        // under these three keys.
        addDeviceInfo(events)
        service?.logEvent(events)
    }

    /**
     * 创建事件并填充参数后上报
     */
    fun trackEvent(name: String, event: (Event.() -> Unit)?): Unit = track(Event(name).apply {
        event?.invoke(this)
    })

    fun logEvent(name: String, event: (Event.() -> Unit)?) = trackEvent(name, event)

    fun recordException(throwable: Throwable) {
        service?.recordException(throwable)
    }

    fun setAnalyticsEnable(enabled: Boolean) {
        service?.setAnalyticsEnable(enabled)
    }

    fun setClientId() {
        service?.setClientId()
    }

    fun setCrashlyticsEnable(enabled: Boolean) {
        service?.setCrashlyticsEnable(enabled)
    }

    fun setUserId(userId: String?) {
        service?.setUserId(userId)
    }

    fun setUserProperty(name: String, value: String?) {
        service?.setUserProperty(name, value)
    }
}
