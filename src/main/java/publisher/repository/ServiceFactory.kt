package publisher.repository

import app.api.ApiHost
import app.network.createService
import javax.inject.Provider

/** The publisher's Retrofit services on the app's server, each made on first use. */
object ServiceFactory {
    fun <T> create(host: ApiHost, cls: Class<T>): Provider<T> {
        val service by lazy { createService(host.value, cls) }
        return Provider { service }
    }
}
