package network

import app.circle2.ApiService
import app.circle2.SettingsService
import app.network.createService

/** The settings service on the server at [host]. */
object ServiceFactory {
    fun create(host: ApiHost, cls: Class<SettingsService>): ApiService = ApiService(createService(host.value, cls))
}
