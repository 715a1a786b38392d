/*
 * Retrofit declaration of a single suspend POST call.
 */
package app.circle2

import app.result.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The server's push settings. */
interface SettingsService {
    /**
     * Retrofit's converter turns the map into the request body.
     */
    @POST("/msg/api/push/v1/updateToken")
    suspend fun updateToken(@Body body: HashMap<String, Any>): Response<Unit>
}
