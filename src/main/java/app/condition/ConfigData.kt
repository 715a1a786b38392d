/*
 * Holds a config's id and type, plus a version that callers can change.
 */
package app.condition

data class ConfigData(
    val configId: String,
    val configType: Int,
    var configVersion: Int,
)
