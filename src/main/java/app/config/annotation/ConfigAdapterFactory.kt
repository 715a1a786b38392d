/*
 * Contract for factories that say whether they handle a given annotation and build a CallAdapter
 * from the config controller, a method, a position, a type and annotations. createAdapter may
 * return null, so callers must handle a missing adapter.
 */
package app.config.annotation

import app.cloudconfig.CloudConfig
import cloudconfig.api.CallAdapter
import java.lang.reflect.Method
import java.lang.reflect.Type

interface ConfigAdapterFactory {
    fun isSupported(annotation: Annotation): Boolean

    fun <T> createAdapter(cloudConfigCtrl: CloudConfig, method: Method?, position: Int, type: Type?, annotations: Array<out Annotation?>?, annotation: Annotation?): CallAdapter<T>?
}
