package app.forum

import app.common.util.ForumConfig

/**
 * Provides the forum configuration.
 */
object ForumProvider {
    /**
     * Returns the [ForumConfig] in use.
     *
     * @return the forum configuration instance
     */
    fun getForum(): ForumConfig = BbsForumConfig
}
