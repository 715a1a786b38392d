package app.circle2

import app.params.Params
import app.result.Response

/** The settings calls, each with its request body filled in by the caller. */
class ApiService(private val service: SettingsService) {
    suspend fun updateToken(request: Params.() -> Unit): Response<Unit> =
        service.updateToken(Params.build { it.request() })
}
