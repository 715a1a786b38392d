package app.network

import community.network.RetrofitManager

/** A Retrofit service of [cls] on the server at [host]. */
fun <T> createService(host: String, cls: Class<T>): T =
    RetrofitManager.serviceCreator.createService(cls, host)
