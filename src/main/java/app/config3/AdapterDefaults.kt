package app.config3

import app.cloudconfig.CloudConfig
import app.condition.MethodParams
import app.condition.QueryParams
import app.config.ConfigCallAdapter
import app.util.ServiceUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The default call adapter of config service methods: the method's arguments make the query, the item's
 * provider answers it (database rows, manifests of a directory, or the file), each answer is converted to
 * the entity type, and the result selector picks a list or the first one.
 */
object AdapterDefaults {
    private val factory = object : ConfigCallAdapter.CallAdapterFactory() {
        override fun create(returnType: Type, annotations: Array<Annotation>, cloudConfig: CloudConfig): ConfigCallAdapter<*, *> =
            object : ConfigCallAdapter<Any, Any> {
                override fun adapt(configId: String, methodParams: MethodParams, args: Array<Any?>): Any? {
                    val raw = ServiceUtils.getRawType(returnType)
                    val query = QueryParams.Builder(configId, raw).also { builder ->
                        methodParams.parameterHandlers.forEachIndexed { i, handler -> handler?.apply(builder, args.getOrNull(i)) }
                    }.build()
                    val trace = cloudConfig.getConfigTrace(configId)
                    val rows: List<Any>? = when (val provider = cloudConfig.provideConfig(configId, trace.configType())) {
                        is DatabaseConfigProvider -> provider.query(query)
                        is FileConfigProvider -> provider.query(query)
                        is TraceConfigProvider -> listOfNotNull(provider.query())
                        else -> null
                    }
                    val entityType = if (raw == List::class.java && returnType is ParameterizedType)
                        ServiceUtils.getParameterUpperBound(0, returnType) else returnType
                    val converted = rows?.mapNotNull { cloudConfig.getConverter<Any, Any>(it.javaClass, entityType).convert(it) }
                    return ResultSelector.getSelector().toInstance<Any, Any?>(query, converted)
                }
            }
    }

    fun defaultAdapterFactory(): ConfigCallAdapter.CallAdapterFactory = factory
}
