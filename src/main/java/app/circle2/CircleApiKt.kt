/*
 * Extension on ApiHost that builds a new CircleApiProvider on every call.
 */
package app.circle2

import app.api.ApiHost

fun ApiHost.createCircleApi(cls: Class<out CircleApi>) = CircleApiProvider()
