/*
 * Creates the LikesApi Retrofit service once, when the provider is constructed.
 */
package app.repo

import community.network.RetrofitManager

class LikesServiceProvider {
    val likesApi = RetrofitManager.serviceCreator.createService(LikesApi::class.java)
}
