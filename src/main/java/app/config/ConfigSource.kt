/*
 * Exposes a config id and accepts a CloudConfig instance to register with.
 */
package app.config

import app.cloudconfig.CloudConfig

interface ConfigSource {

    fun getConfigId(): String

    fun registerCloudConfig(cloudConfig: CloudConfig)
}
