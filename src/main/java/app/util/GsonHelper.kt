/*
 * Wraps one shared Gson instance for turning JSON text into objects or lists and back.
 */
package app.util

import com.google.gson.Gson
import com.google.gson.JsonParser

object GsonHelper {
    private val gson = Gson()

    fun <T> fromJsonList(json: String?, cls: Class<T>?): MutableList<T> {
        val itemList = mutableListOf<T>()
        // The text must be a JSON array, or asJsonArray throws; each element is then read as cls,
        // which gives the list elements their runtime type.
        val jsonArray = JsonParser.parseString(json).asJsonArray
        jsonArray.forEach {
            itemList.add(gson.fromJson(it, cls))
        }
        return itemList
    }

    fun <T> fromJson(json: String?, cls: Class<T>?): T {
        return gson.fromJson(json, cls)
    }

    fun toJson(obj: Any?): String {
        return gson.toJson(obj)
    }
}
