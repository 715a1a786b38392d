/*
 * Maps ApiHost.create for MedalApi classes to a new MedalApiProvider.
 */
package app.checkin2

import app.api.ApiHost

internal fun ApiHost.create(kClass: Class<out MedalApi>): MedalApiProvider = MedalApiProvider()
