/*
 * Binds one reflected interface method to a call adapter that CloudConfig looks up from the
 * method's generic return type and annotations. Each invocation is then forwarded to that adapter
 * along with the method's parsed parameters.
 */
package cloudconfig.api

import app.cloudconfig.CloudConfig
import app.condition.MethodParams
import app.config.ConfigCallAdapter
import app.util.methodError
import java.lang.reflect.Method

internal class AdaptedServiceMethod<ResultT, ReturnT> private constructor(
    private val adapter: ConfigCallAdapter<ResultT, ReturnT>,
    private val methodParams: MethodParams
) : ServiceMethod<ReturnT>() {

    companion object Factory {
        fun <ResultT, ReturnT> create(
            ccfit: CloudConfig,
            method: Method,
            params: MethodParams
        ): AdaptedServiceMethod<ResultT, ReturnT> {
            val adapter: ConfigCallAdapter<ResultT, ReturnT> =
                AdaptedServiceMethod.createAdapter<ResultT, ReturnT>(ccfit, method)
            return AdaptedServiceMethod(adapter, params)
        }

        private fun <ResultT, ReturnT> createAdapter(
            cloudConfig: CloudConfig,
            method: Method
        ): ConfigCallAdapter<ResultT, ReturnT> {
            try {
                return cloudConfig.getCallAdapter(
                    method.genericReturnType,
                    method.annotations
                ) as ConfigCallAdapter<ResultT, ReturnT>
            } catch (e: RuntimeException) {
                // Any RuntimeException from the adapter lookup is rewrapped by methodError, so the
                // failure names the method and its return type.
                throw methodError(method, e, "Unable to just call adapter for %s", method.genericReturnType)
            }
        }
    }

    override fun invoke(configId: String?, args: Array<Any>): ReturnT {
        // A null configId falls back to the module id held in methodParams, so a proxy created
        // without an id still passes one to the adapter.
        @Suppress("UNCHECKED_CAST")
        return adapter.adapt(configId ?: methodParams.moduleId, methodParams, args as Array<Any?>) as ReturnT
    }

}
