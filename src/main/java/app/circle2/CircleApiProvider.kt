/*
 * Holds a CircleApi service, created once per provider instance through the shared
 * RetrofitManager.
 */
package app.circle2

import community.network.RetrofitManager

class CircleApiProvider {
    val api: CircleApi = RetrofitManager.instance.serviceCreator.createService(CircleApi::class.java)
}
