/*
 * Contract for performing a check-in and returning its outcome as a Result.
 */
package app.checkin2

import app.reward.UserCheckInDto
import app.result.Result

interface CheckInRepository {
    suspend fun checkIn(): Result<UserCheckInDto>
}
