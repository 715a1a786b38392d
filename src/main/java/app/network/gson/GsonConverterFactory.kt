/*
 * Plugs Gson into Retrofit. For each requested Java type it looks up a Gson TypeAdapter and wraps
 * it in either a request converter that writes JSON bodies or a response converter that reads
 * them. Instances come only from the companion, which rejects a null Gson.
 */
package app.network.gson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * A [converter][Converter.Factory] which uses Gson to convert JSON data to POJOs or POJOs to
 * request bodies.
 */
class GsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {
    companion object {
        fun create(gson: Gson?): GsonConverterFactory {
            // Fails fast here, since the private constructor can only be reached through this
            // method.
            if (gson == null) throw NullPointerException("gson == null")
            return GsonConverterFactory(gson)
        }

        /**
         * Uses a Gson with default settings; pass a configured Gson to create for custom adapters.
         */
        fun createDefault() = create(Gson())
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit?,
    ): Converter<ResponseBody, *> {
        // A converter is returned for every type, so Retrofit never consults factories registered
        // after this one.
        val adapter = gson.getAdapter(TypeToken.get(type))
        return GsonResponseBodyConverter(gson, adapter)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit?,
    ): Converter<*, RequestBody> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return GsonRequestBodyConverter(gson, adapter)
    }
}
