/*
 * Maps ApiHost.create for PointsApi classes to a new PointsApiProvider.
 */
package app.checkin2

import app.api.ApiHost

internal fun ApiHost.create(kClass: Class<out PointsApi>): PointsApiProvider = PointsApiProvider()
