/*
 * Identifies a config source by its URL; registering a CloudConfig does nothing.
 */
package app.config3

import app.cloudconfig.CloudConfig
import app.config.ConfigSource

class UrlConfigSource(
    private val configUrl: String,
) : ConfigSource {
    override fun getConfigId(): String = configUrl

    override fun registerCloudConfig(cloudConfig: CloudConfig) {
    }
}
