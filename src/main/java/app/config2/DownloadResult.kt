package app.config2

import app.condition.ConfigData

/** A download's outcome: whether it verified, the file it left ([value]) and the item it was for. */
data class DownloadResult(val success: Boolean, val value: String?, val configData: ConfigData?) {
    val isSuccess get() = success
    val filePath get() = value
}
