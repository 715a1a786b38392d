/*
 * Turns a config call's id, method parameters and arguments into a return value; the nested
 * factory chooses an adapter from the return type, annotations and CloudConfig, or returns null.
 */
package app.config

import app.cloudconfig.CloudConfig
import app.condition.MethodParams
import java.lang.reflect.Type

interface ConfigCallAdapter<ResultT, ReturnT> {

    fun adapt(configId: String, methodParams: MethodParams, args: Array<Any?>): ReturnT?

    abstract class CallAdapterFactory {

        abstract fun create(
            returnType: Type,
            annotations: Array<Annotation>,
            cloudConfig: CloudConfig
        ): ConfigCallAdapter<*, *>?
    }
}
