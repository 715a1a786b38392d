/*
 * Extension on ApiHost that returns a new UserApiClient on each call.
 */
package app.account.repository

import api.ApiHost

fun ApiHost.createUserApiClient(cls: Class<out UserApi>): UserApiClient =
    UserApiClient()
