package app.repo

import api.ApiHost

/**
 * Both the receiver and cls are unused; every call builds a new provider.
 */
fun ApiHost.createServiceProvider(cls: Class<out LikesApi>): LikesServiceProvider =
    LikesServiceProvider()
