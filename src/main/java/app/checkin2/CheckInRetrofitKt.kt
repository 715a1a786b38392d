/*
 * Extension on ApiHost that returns a new CheckInApiProvider each call.
 */
package app.checkin2

import app.api.ApiHost

internal fun ApiHost.createApiProvider(cls: Class<out CheckInApi>): CheckInApiProvider {

    return CheckInApiProvider()
}
