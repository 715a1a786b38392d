package cloudconfig.api

import app.cloudconfig.CloudConfig
import app.condition.MethodParams
import app.util.hasTypeVariableOrWildcard
import java.lang.reflect.Method

/**
 * Adapts an invocation of an interface method into a config call.
 */
internal abstract class ServiceMethod<T> {
    abstract fun invoke(configId: String?, args: Array<Any>): T

    companion object Factory {
        /**
         * Checks the return type of an interface method and builds a reusable service method for it.
         */
        fun <T> createMethod(cloudConfigCtrl: CloudConfig, method: Method): ServiceMethod<T> {

            val returnType = method.genericReturnType

            // The adapter is looked up by the generic return type, so that type must be fully
            // concrete.
            if (hasTypeVariableOrWildcard(returnType)) {
                throw IllegalArgumentException(
                    "Method " + method + " return type must not include a type variable or wildcard: " + returnType
                )
            }
            // This matches only primitive void; a boxed Void return type passes.
            require(returnType !== Void.TYPE) { "$method : Service methods cannot return void." }

            // Parameters are parsed once here and reused on every call.
            val methodParams: MethodParams = MethodParams.create(cloudConfigCtrl, method)

            return AdaptedServiceMethod.create<Any, T>(cloudConfigCtrl, method, methodParams)
        }
    }
}
