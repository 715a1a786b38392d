package app.config

interface ConfigProvider {

    /**
     * The defaults apply only to Kotlin callers. Java must pass all four arguments.
     */
    fun filePath(
        configId: String,
        configVersion: Int,
        configType: Int = 0,
        endfix: String = ""
    ): String?
}
