/*
 * Builds a ConfigTask per ConfigItem; implementers also act as Reporter and ErrorLogger.
 */
package app.update

import app.condition.ConfigItem
import app.config.ErrorLogger
import app.config.Reporter
import app.stat.ConfigTask

interface ConfigTaskFactory : Reporter, ErrorLogger {
    fun createConfigTask(config: ConfigItem): ConfigTask
}
