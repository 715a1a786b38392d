/*
 * Holds the MedalApi service built by RetrofitManager's service creator.
 */
package app.checkin2

import community.network.RetrofitManager

internal class MedalApiProvider {

    val api: MedalApi = RetrofitManager.serviceCreator.createService(MedalApi::class.java)

}
