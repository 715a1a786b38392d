/*
 * Inspects one configuration method by reflection and produces the config module id it reads plus
 * one CallAdapter per parameter, indexed by parameter position. Factory.create runs Builder.build.
 * Build first resolves the module id and nonull flag from a ConfigMethod annotation or from the
 * declaring class's service info, and along the way settles the config type on the shared trace
 * from cloudConfig. It then parses each parameter, requiring exactly one recognised annotation per
 * parameter. When nonull is set, exactly one parameter must produce a DefaultValue handler.
 */
package app.condition

import app.cloudconfig.CloudConfig
import app.config.annotation.ConfigMethod
import app.config.annotation.ParamDefault
import app.config.annotation.ParamFieldName
import app.config.annotation.ParamFlag
import app.config.annotation.ParamMarker
import app.util.ServiceUtils
import cloudconfig.api.CallAdapter
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class MethodParams private constructor(
    val moduleId: String,
    private val method: Method,
    val parameterHandlers: Array<CallAdapter<Any>?>
) {
    companion object Factory {
        fun create(cloudConfig: CloudConfig, method: Method): MethodParams {
            return Builder(cloudConfig, method).build()
        }
    }

    class Builder(private val cloudConfig: CloudConfig, private val method: Method) {
        private val annotations: Array<Annotation>
        private val parameterTypes: Array<Type>
        private val parameterAnnotations: Array<Array<Annotation>>
        /**
         * This stays null until parseParameters runs, so build must call it before the !! read.
         */
        private var parameterHandlers: Array<CallAdapter<Any>?>? = null

        init {
            this.annotations = method.annotations
            this.parameterTypes = method.genericParameterTypes
            this.parameterAnnotations = method.parameterAnnotations
        }

        fun build(): MethodParams {
            // The key annotation is parsed first because its nonull flag decides whether
            // parseParameters requires a default parameter.
            val p = parseKeyAnnotation()
            val moduleId = p.first
            parseParameters(p.second)
            return MethodParams(moduleId, method, parameterHandlers!!)
        }

        private fun parseKeyAnnotation(): Pair<String,Boolean> {
            var moduleId = ""
            // -1 means no ConfigMethod annotation was seen. A ConfigMethod sets the type to 0,
            // which also skips the class-level type fallback below.
            var type = -1
            var nonull = false
            for (annotation in annotations) {
                if (annotation is ConfigMethod) {
                    // Duplicates are detected only through a non-blank id, so an earlier
                    // ConfigMethod with a blank configId is not treated as a duplicate.
                    if (!moduleId.isBlank()) ServiceUtils.methodError(method, "unsupport duplicate Key annotation")
                    moduleId = annotation.configId
                    nonull = annotation.nonull
                    type = 0
                }
            }
            // Fall back to the configuration declared for the service class
            if (moduleId.isBlank()) {
                moduleId = cloudConfig.getServiceInfo(method.declaringClass).first
            }
            // This is reached only when neither the method nor its declaring class supplies a
            // module id.
            if (moduleId.isBlank()) throw IllegalArgumentException("Key method annotation is required.")
            val trace = cloudConfig.getConfigTrace(moduleId)
            if (type == -1) {
                type = cloudConfig.getServiceInfo(method.declaringClass).second
            }

            // A trace configType of 0 means it is still unset. The first method resolved for the
            // module fixes it. For example, a class with type 2 and no ConfigMethod sets the trace
            // to 2. A method with ConfigMethod carries type 0, so it sets the trace to 1 and logs.
            if (trace.configType == 0){
                if (type > 0){
                    trace.configType = type
                }else{
                    trace.configType = 1
                    cloudConfig.logger.debug("MethodParams","ConfigType类型未设置!....请检查Type类型参数设置! ")
                }

            }else if (trace.configType != type){
                 cloudConfig.logger.debug("MethodParams","@Config注解设置Type与Trace中的type类型不一致.ConfigTrace configType：" + trace.configType + "  Config configType：" + type)
            }
            return Pair(moduleId,nonull)
        }


        private fun parseParameters(nonull:Boolean) {
            val count = parameterAnnotations.size
            // There is one slot per parameter, filled in declaration order.
            parameterHandlers = arrayOfNulls<CallAdapter<Any>>(count)
            var defaultHandler: CallAdapter<Any>? = null
            for (i in 0 until count) {
                parameterHandlers!![i] = parseParameter(i, parameterTypes[i], parameterAnnotations[i])
                val handler = parameterHandlers!![i]
                // At most one DefaultValue handler is accepted across all parameters, and it is
                // remembered for the nonull check.
                if (handler is CallAdapter.DefaultValue) {
                    if (defaultHandler != null){
                       ServiceUtils.methodError(method,"unspport duplicate default annotation")
                    }
                    defaultHandler = handler
                }
            }
            if (nonull && (defaultHandler == null)){
                ServiceUtils.methodError(method,"you must annotate at least one param with @Default if you want a default value")
            }
        }

        private fun parseParameter(
            p: Int,
            parameterType: Type,
            annotations: Array<Annotation>
        ): CallAdapter<Any> {
            var result: CallAdapter<Any>? = null
            if (annotations != null) {
                for (annotation in annotations) {
                    // Every annotation is offered, and only non-null results count. Two recognised
                    // annotations on one parameter are rejected, even when one comes from
                    // cloudConfig's handler.
                    val annotationAction = parseParameterAnnotation(p, parameterType, annotations, annotation)
                    if (annotationAction != null) {
                        if (result != null) throw ServiceUtils.parameterError(
                            method,
                            p,
                            "Multiple annotations found, only one allowed."
                        )
                        result = annotationAction
                    }
                }

            }
            // A parameter with no recognised annotation cannot be left unhandled, so this throws.
            if (result == null) throw ServiceUtils.parameterError(method, p, "No annotation found.")

            return result!!
        }

        private fun parseParameterAnnotation(dex: Int, type: Type, annotations: Array<Annotation>?, annotation: Annotation): CallAdapter<Any>? {
            // The four built-in annotations are matched here. ParamFlag and ParamMarker
            // additionally require a Map parameter with String keys.
            if (annotation is ParamDefault) {
                validateParameterType(dex, type)
                return CallAdapter.DefaultValue(method, dex)
            } else if (annotation is ParamFieldName) {
                validateParameterType(dex, type)
                return CallAdapter.FieldValue(method, dex, annotation.fieldName)
            } else if (annotation is ParamFlag) {
                validateQueryMap(dex, type)
                return CallAdapter.FlagMap(method, dex)
            } else if (annotation is ParamMarker) {
                validateQueryMap(dex, type)
                return CallAdapter.MarkerMap(method, dex)
            }
            // Any other annotation is handed to cloudConfig. A null result means that annotation
            // is not a parameter annotation.
            return cloudConfig.createParamHandler(method,dex, type, annotations,annotation)
        }

        private fun validateParameterType(p: Int, type: Type) {
            // The declared type must be fully concrete, so a T or a wildcard anywhere in it is
            // rejected.
            if (ServiceUtils.hasUnresolvableType(type)) {
                throw ServiceUtils.parameterError(
                    method, p,
                    "Parameter type must not include a type variable or wildcard: %s", type
                )
            }
        }

        private fun validateQueryMap(p: Int, type: Type) {
            validateParameterType(p, type)
            val rawParameterType = ServiceUtils.getRawType(type)
            // The raw class must be a Map or a subtype. For example, HashMap<String, Int> passes.
            if (!Map::class.java.isAssignableFrom(rawParameterType)) {
                throw ServiceUtils.parameterError(method, p, "@QueryMap or @QueryLike parameter type must be Map.")
            } else {
                // The generic Map supertype is resolved so that the key type can be checked even
                // when the parameter is a Map subclass.
                val mapType = TypeResolver.getSupertype(type, rawParameterType, Map::class.java)
                if (mapType is ParameterizedType) {
                    val keyType = ServiceUtils.getParameterUpperBound(0, mapType)
                    // The key must be exactly String. For example, Map<Any, String> fails here.
                    if (String::class.java != keyType) {
                        throw ServiceUtils.parameterError(
                            method,
                            p,
                            "@QueryMap or @QueryLike keys must be of type String: " + keyType
                        )
                    }
                } else {
                    // A raw Map with no type arguments ends up in this branch.
                    throw ServiceUtils.parameterError(
                        method,
                        p,
                        "Map must include generic types (e.g., Map<String, String>)"
                    )
                }
            }
        }
    }
}
