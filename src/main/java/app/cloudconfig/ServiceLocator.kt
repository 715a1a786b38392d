package app.cloudconfig

import java.util.concurrent.ConcurrentHashMap

/** The services a CloudConfig instance is built with, by type. */
class ServiceLocator {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    fun <T> register(clazz: Class<T>, impl: T) {
        if (impl != null) services[clazz] = impl
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(clazz: Class<T>): T? = services[clazz] as T?
}
