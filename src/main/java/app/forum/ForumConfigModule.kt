package app.forum

import app.common.util.ForumConfig

/**
 * Supplies the application component's ForumConfig binding.
 */
object ForumConfigModule {
    @JvmStatic
    fun provideConfig(): ForumConfig = ForumProvider.getForum()
}
