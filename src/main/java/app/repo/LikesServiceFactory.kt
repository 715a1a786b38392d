/*
 * Builds a fresh LikesServiceProvider, and with it a LikesApi, on every call.
 */
package app.repo

import app.api.ApiHost

fun ApiHost.createServiceProvider(cls: Class<out LikesApi>): LikesServiceProvider =
    LikesServiceProvider()
