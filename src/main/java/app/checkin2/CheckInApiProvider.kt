/*
 * Creates the CheckInApi service through RetrofitManager's service creator when constructed.
 */
package app.checkin2

import app.network.createService
import community.network.RetrofitManager

internal class CheckInApiProvider {
    val api: CheckInApi = RetrofitManager.serviceCreator.createService(CheckInApi::class.java)
}
