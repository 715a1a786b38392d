package app.api

import app.base.BaseApp

/**
 * The app's API server: the base URL of the forum config in use.
 */
object ApiHost {
    val api: String
        get() = BaseApp.instance.config.baseUrl

    val value: String
        get() = api
}
