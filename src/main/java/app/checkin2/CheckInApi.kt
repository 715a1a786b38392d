/*
 * Declares the Retrofit POST endpoint that creates a check-in and returns its data.
 */
package app.checkin2

import app.reward.UserCheckInDto
import app.result.Response
import retrofit2.http.POST

interface CheckInApi {

    @POST("/task/api/sign/v1/create")
    suspend fun checkIn(): Response<UserCheckInDto>
}
