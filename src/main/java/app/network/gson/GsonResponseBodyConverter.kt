/*
 * Reads a response body into T with the adapter and rejects any content left after the JSON value.
 * When the result is a Response envelope whose code is 401, it throws SessionExpiredException
 * instead of returning the value.
 */
package app.network.gson

import app.result.Response
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.JsonIOException
import com.google.gson.stream.JsonToken
import network.error.SessionExpiredException
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseBodyConverter<T>(
    private val gson: Gson,
    val adapter: TypeAdapter<T>,
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        // use closes the body on every path, including each exception thrown below.
        value.use {
            val jsonReader = gson.newJsonReader(value.charStream())
            val result = adapter.read(jsonReader)
            // After one value the reader must be at the end of the document; trailing tokens such
            // as a second object throw rather than being ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            // A response with code 401 means the session is no longer valid
            if (result is Response<*>) {
                if (result.code == 401)
                    throw SessionExpiredException()
            }
            return result
        }
    }
}
