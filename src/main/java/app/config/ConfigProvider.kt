/*
 * Resolves a config's content as a string by id and version, with an optional type and file name.
 */
package app.config

interface ConfigProvider {

    fun resolveConfig(
        configId: String,
        configVersion: Int,
        configType: Int = 0,
        fileName: String = ""
    ): String?
}
