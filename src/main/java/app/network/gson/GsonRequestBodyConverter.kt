/*
 * Serialises a value to JSON with the given adapter into an in-memory Okio buffer, then returns
 * the bytes as a UTF-8 JSON request body.
 */
package app.network.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class GsonRequestBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>,
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        // The writer encodes as UTF-8 so the bytes match the charset declared in MEDIA_TYPE.
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the JsonWriter and OutputStreamWriter into the buffer; reading the
        // buffer earlier could give partial or empty bytes.
        jsonWriter.close()
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString())
    }

    private companion object {
        val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
        val UTF_8: Charset = Charset.forName("UTF-8")
    }

}
