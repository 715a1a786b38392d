package app.config

import android.content.Context
import app.condition.ConfigTrace
import app.config3.DatabaseConfigProvider
import app.config3.FileConfigProvider
import app.config3.TraceConfigProvider

interface ConfigTraceLogger<T> {

    fun log(configId: String, version: Int, path: String)

    interface TraceLoggerFactory<T> {

        fun create(context: Context, configTrace: ConfigTrace): ConfigTraceLogger<T>
    }

    companion object {
        /**
         * Each provider must implement ConfigTraceLogger. Otherwise the cast throws
         * ClassCastException when create runs. The type argument itself is unchecked.
         */
        val defaultFactory = object : TraceLoggerFactory<Any> {
            override fun create(context: Context, configTrace: ConfigTrace): ConfigTraceLogger<Any> {
                // Type 1 and any unknown type use the database provider
                return when (configTrace.configType()) {
                    // Every create call builds a new provider instance. Nothing is cached between
                    // calls.
                    1 ->
                        DatabaseConfigProvider(context, configTrace) as ConfigTraceLogger<Any>
                    2 ->
                        TraceConfigProvider(configTrace) as ConfigTraceLogger<Any>
                    3 ->
                        FileConfigProvider(configTrace) as ConfigTraceLogger<Any>
                    else ->
                        DatabaseConfigProvider(context, configTrace) as ConfigTraceLogger<Any>
                }
            }
        }
    }
}
