package app.config

import app.config.annotation.CloudConfigClient

/** Names the config item (code and type) that a config service interface reads. */
interface ConfigParser {
    fun parseConfig(service: Class<*>): Pair<String, Int>

    companion object {
        private val DEFAULT = object : ConfigParser {
            override fun parseConfig(service: Class<*>): Pair<String, Int> {
                val annotation = service.getAnnotation(CloudConfigClient::class.java)
                    ?: throw IllegalArgumentException("${service.name} has no @CloudConfigClient")
                return annotation.configCode to annotation.type
            }
        }

        /** Reads the service's @CloudConfigClient. */
        fun defaultParser(): ConfigParser = DEFAULT
    }
}
