/*
 * Converts label lists to and from JSON text through GsonHelper. On the way out null stays null,
 * and on the way in null becomes an empty list.
 */
package app.model

import app.util.AppLogger
import app.util.GsonHelper

/**
 * 圈子标签列表帮助转换类
 */
object CircleLabelJson {
    fun toJson(list: List<CircleLabel>?): String? {
        var json: String? = null
        try {
            if (null != list) {
                json = GsonHelper.toJson(list)
            }
        } catch (e: Exception) {
            // A serialization failure is only logged, and the method then returns null, just as it
            // does for a null list.
            AppLogger.errorWithThrowable("tag", "error", e)
        }
        return json
    }

    fun fromJson(listOfString: String?): List<CircleLabel> {
        // toJson writes null for a user without labels
        return GsonHelper.fromJsonList(listOfString ?: return emptyList(), CircleLabel::class.java)
    }
}
