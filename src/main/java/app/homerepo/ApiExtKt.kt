/*
 * Extension on ApiHost that returns a new CommunityRepository each time it is called.
 */
package app.homerepo

import api.ApiHost

fun ApiHost.createRepository(
    cls: Class<out CommunityApi?>,
): CommunityRepository {
    return CommunityRepository()
}
