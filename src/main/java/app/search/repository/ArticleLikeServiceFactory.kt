/*
 * Both factory functions ignore their arguments and return a new ArticleLikeService.
 */
package app.search.repository

import app.api.ApiHost

fun ApiHost.createService(cls: Class<out SearchApi>): ArticleLikeService {
    return ArticleLikeService()
}

fun createService(host: String, cls: Class<out SearchApi>): ArticleLikeService = ArticleLikeService()
