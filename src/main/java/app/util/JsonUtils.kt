/*
 * Wraps Gson with separate writing and reading instances, each registering the app's Uri adapter.
 */
package app.util

import android.net.Uri
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.ixlalor.community.common.entity.UriDeserializer
import com.ixlalor.community.common.entity.UriSerializer

object JsonUtils {
  private val serializer = GsonBuilder()
    .registerTypeAdapter(Uri::class.java, UriSerializer()).create()
  private val deserializer = GsonBuilder()
    .registerTypeAdapter(Uri::class.java, UriDeserializer()).create()

  /**
   * Parses the text as a JSON array and deserializes each element into clazz in order; asJsonArray
   * throws IllegalStateException when the top level is not an array.
   */
  fun <T> parseList(json: String?, clazz: Class<T>?): List<T> {
    val data = mutableListOf<T>()
    JsonParser.parseString(json).asJsonArray.forEach {
        data.add(deserializer.fromJson(it, clazz))
      }
    return data;
  }

  fun toJson(data: Any?): String {
    return serializer.toJson(data)
  }
}
