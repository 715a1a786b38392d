/*
 * Ignores the given service class and returns a new FollowChatRepository.
 */
package app.social

import app.api.ApiHost

fun ApiHost.create(cls: Class<out FollowChatService>): FollowChatRepository {
    return FollowChatRepository()
}
