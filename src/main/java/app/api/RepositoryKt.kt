package app.api

import app.host.ApiHost

/**
 * Returns a new RepositoryWrapper on every call.
 */
fun ApiHost.createRepositoryWrapper(cls: Class<out ForumApi?>): RepositoryWrapper {
    return RepositoryWrapper()
}
