package app.config

import android.content.Context
import app.condition.ConfigTrace
import app.config3.DatabaseConfigProvider
import app.config3.FileConfigProvider
import app.config3.TraceConfigProvider

interface ConfigDataProvider<T> {

    fun onConfigChanged(configId: String, version: Int, path: String)

    interface DataProviderFactory<T> {

        fun create(context: Context, configTrace: ConfigTrace): ConfigDataProvider<T>
    }

    companion object {
        /**
         * Each provider must implement ConfigDataProvider. Otherwise the cast throws
         * ClassCastException when create runs. The type argument itself is unchecked.
         */
        val defaultFactory = object : DataProviderFactory<Any> {
            override fun create(context: Context, configTrace: ConfigTrace): ConfigDataProvider<Any> {
                // Type 1 and any unknown type use the database provider
                return when (configTrace.configType()) {
                    // Every create call builds a new provider instance. Nothing is cached between
                    // calls.
                    1 ->
                        DatabaseConfigProvider(context, configTrace) as ConfigDataProvider<Any>
                    2 ->
                        TraceConfigProvider(configTrace) as ConfigDataProvider<Any>
                    3 ->
                        FileConfigProvider(configTrace) as ConfigDataProvider<Any>
                    else ->
                        DatabaseConfigProvider(context, configTrace) as ConfigDataProvider<Any>
                }
            }
        }
    }
}
