/*
 * Helpers for config services: an MD5 hex name, the device region, and reflection on service
 * interfaces and their methods' generic types. methodError and parameterError build
 * IllegalArgumentExceptions ending in "for method Class.method"; hasUnresolvableType, getRawType
 * and getParameterUpperBound reduce a reflected Type to a usable Class.
 */
package app.util

import android.content.Context
import app.cloudconfig.EnvType
import app.logging.Logger
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.security.MessageDigest
import java.util.Locale

object ServiceUtils {
    /** Hex MD5 of [value]: a stable name part for config dirs, databases and prefs. */
    fun hash(value: String): String =
        MessageDigest.getInstance("MD5").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }

    /** The device's region: the system's region setting, else the locale's country. */
    fun getRegion(context: Context, logger: Logger): String {
        // SystemProperties is reached by reflection; its second argument is the default, an empty
        // string when the property is unset.
        val region = try {
            Class.forName("android.os.SystemProperties").getMethod("get", String::class.java, String::class.java)
                .invoke(null, cloud.torranor.NetworkChecker.regionPropertyKey, "") as String
        } catch (e: Exception) {
            logger.debug("ServiceUtils", "no region property: $e")
            ""
        }
        // An empty region falls back to the first locale's country; Locale.ROOT keeps upper-casing
        // independent of the default locale.
        return region.ifEmpty { context.resources.configuration.locales[0].country }.uppercase(Locale.ROOT)
    }

    fun methodError(method: Method, message: String, vararg args: Any?): Nothing =
        throw IllegalArgumentException(String.format(message, *args) + "\n    for method " + method.declaringClass.simpleName + "." + method.name)

    /**
     * p is 0-based, so p = 0 prints "(parameter #1)"; the exception is returned, not thrown, so
     * callers write throw parameterError(...).
     */
    fun parameterError(method: Method, p: Int, message: String, vararg args: Any?): RuntimeException =
        IllegalArgumentException(String.format(message, *args) + " (parameter #" + (p + 1) + ")\n    for method " +
            method.declaringClass.simpleName + "." + method.name)

    fun hasUnresolvableType(type: Type?): Boolean = hasTypeVariableOrWildcard(type)

    /**
     * List<String>[] becomes the class of a zero-length List array; ? extends Foo gives Foo; a
     * type variable falls to Object.
     */
    fun getRawType(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as Class<*>
        is GenericArrayType -> java.lang.reflect.Array.newInstance(getRawType(type.genericComponentType), 0).javaClass
        is WildcardType -> getRawType(type.upperBounds[0])
        else -> Any::class.java
    }

    /**
     * For Call<? extends Foo>, index 0 gives Foo; a non-wildcard argument is returned as it is.
     */
    fun getParameterUpperBound(index: Int, type: ParameterizedType): Type =
        type.actualTypeArguments[index].let { if (it is WildcardType) it.upperBounds[0] else it }
}

/**
 * Recurses through arguments and array components: Map<String, List<T>> is true through T,
 * List<String> false.
 */
fun hasTypeVariableOrWildcard(type: Type?): Boolean = when (type) {
    is Class<*> -> false
    is ParameterizedType -> type.actualTypeArguments.any { hasTypeVariableOrWildcard(it) }
    is GenericArrayType -> hasTypeVariableOrWildcard(type.genericComponentType)
    is TypeVariable<*>, is WildcardType -> true
    else -> false
}

fun methodError(method: Method, cause: Throwable?, message: String, vararg args: Any?): RuntimeException =
    IllegalArgumentException(String.format(message, *args) + "\n    for method " + method.declaringClass.simpleName + "." + method.name, cause)

/** Warns in the log, tagged with the environment. */
fun logWarning(message: String, env: EnvType, logger: Logger) {
    logger.warn("CloudConfig($env)", message)
}

/** A config service must be an interface of its own. */
fun validateService(service: Class<*>) {
    require(service.isInterface) { "API declarations must be interfaces." }
    // Extending only CloudService passes; extending any other interface fails.
    require(service.interfaces.isEmpty() || service.interfaces.all { it == app.config.CloudService::class.java }) {
        "API interfaces must not extend other interfaces."
    }
}
