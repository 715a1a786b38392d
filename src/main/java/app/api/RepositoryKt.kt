/*
 * Builds a RepositoryWrapper, which creates its own ForumApi service for ApiHost.api.
 */
package app.api

fun createRepositoryWrapper(host: ApiHost, cls: Class<out ForumApi?>): RepositoryWrapper {
    return RepositoryWrapper()
}
