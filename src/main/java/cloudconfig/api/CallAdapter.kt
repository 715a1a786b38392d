package cloudconfig.api

import app.condition.QueryParams
import java.lang.reflect.Method

/** Puts one argument of a config service method into its query; one handler per parameter annotation. */
abstract class CallAdapter<T>(val method: Method, val index: Int) {
    abstract fun apply(query: QueryParams.Builder, value: T?)

    /** @ParamDefault: the value to answer with when nothing matches. */
    class DefaultValue(method: Method, index: Int) : CallAdapter<Any>(method, index) {
        override fun apply(query: QueryParams.Builder, value: Any?) {
            query.default = value
        }
    }

    /** @ParamFieldName: the column must equal the argument. */
    class FieldValue(method: Method, index: Int, private val fieldName: String) : CallAdapter<Any>(method, index) {
        override fun apply(query: QueryParams.Builder, value: Any?) {
            if (value != null) query.equal[fieldName] = value.toString()
        }
    }

    /** @ParamFlag: each column of the map must equal its value. */
    class FlagMap(method: Method, index: Int) : CallAdapter<Any>(method, index) {
        override fun apply(query: QueryParams.Builder, value: Any?) {
            (value as? Map<*, *>)?.forEach { (k, v) -> if (k != null && v != null) query.equal[k.toString()] = v.toString() }
        }
    }

    /** @ParamMarker: each column of the map must contain its value. */
    class MarkerMap(method: Method, index: Int) : CallAdapter<Any>(method, index) {
        override fun apply(query: QueryParams.Builder, value: Any?) {
            (value as? Map<*, *>)?.forEach { (k, v) -> if (k != null && v != null) query.like[k.toString()] = v.toString() }
        }
    }
}
