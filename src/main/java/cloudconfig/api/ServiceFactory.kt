/*
 * Builds dynamic proxies for config service interfaces and routes each interface call to a
 * ServiceMethod cached per method. Config classes are parsed once each and the result is memoized,
 * using the parser registered for that class or the default parser. Adapter factories are scanned
 * in order for one that supports a given annotation. Interfaces assignable to CloudService skip
 * the proxy and get one shared, lazily built FileChangeNotifier.
 */
package cloudconfig.api

import app.cloudconfig.CloudConfig
import app.cloudconfig.EnvType
import app.config.CloudService
import app.config.ConfigParser
import app.config.annotation.ConfigAdapterFactory
import app.config3.FileChangeNotifier
import app.logging.Logger
import app.util.logWarning
import app.util.validateService
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap

class ServiceFactory(private val cloudConfigCtrl: CloudConfig) : ConfigParser {
    private val methodCache: ConcurrentHashMap<Method, ServiceMethod<Any>> = ConcurrentHashMap()
    private val adapters: MutableList<ConfigAdapterFactory> = ArrayList()
    /**
     * New entries are only added for absent keys, so the first parser registered for a class wins.
     */
    private val configParsers: MutableMap<Class<*>, ConfigParser> = LinkedHashMap()
    private val pairCache: ConcurrentHashMap<Class<*>, Pair<String, Int>> = ConcurrentHashMap()
    private val lazyDefault = lazy { FileChangeNotifier(cloudConfigCtrl, cloudConfigCtrl.logger) }

    @Synchronized
    private fun resolveMethod(method: Method): ServiceMethod<Any> {
        // Building a ServiceMethod validates the return type and looks up an adapter, so the lock
        // makes this happen at most once per method per factory.
        return methodCache[method]
            ?: ServiceMethod.createMethod<Any>(cloudConfigCtrl, method).also { methodCache[method] = it }
    }

    override fun parseConfig(service: Class<*>): Pair<String, Int> {
        // Once a class is cached, its parser is never consulted again, even if another parser is
        // registered for it later.
        return (if (pairCache.containsKey(service)) {
            pairCache[service]
        } else {
            val configParser = this.configParsers[service]
            (configParser ?: ConfigParser.defaultParser()).parseConfig(service)
                .also { pairCache[service] = it }
        }) as Pair<String, Int>
    }

    fun <T> createProxy(
        service: Class<T>,
        configId: String? = null,
        configType: Int = 1
    ): T {
        validateService(service)
        return if (CloudService::class.java.isAssignableFrom(service)) {
            getDefaultService() as T
        } else {
            Proxy.newProxyInstance(
                service.classLoader, arrayOf(service),
                object : InvocationHandler {

                    private val emptyArgs = arrayOf<Any>()

                    override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
                        // If the method is a method from Object then defer to normal invocation.
                        return if (method.declaringClass == Any::class.java) {
                            // Object methods such as toString run on the handler object itself,
                            // not on the proxy.
                            val realArgs = args ?: this.emptyArgs
                            method.invoke(this, *Arrays.copyOf(realArgs, realArgs.size))
                        } else resolveMethod(method).invoke(configId, (args ?: emptyArgs) as Array<Any>)
                    }


                }
            ) as T
        }
    }

    fun <H> findAdapter(
        method: Method, position: Int, type: Type,
        annotations: Array<out Annotation>?, annotation: Annotation
    ): CallAdapter<H>? {
        // Only the first factory whose isSupported accepts the annotation is used, and the result
        // is null when none does.
        val aFactory = this.adapters.firstOrNull { it.isSupported(annotation) }
        return aFactory?.createAdapter(cloudConfigCtrl, method, position, type, annotations, annotation)
    }


    fun registerParsers(
        configParser: ConfigParser?,
        apiEnv: EnvType, logger: Logger, vararg clazz: Class<*>
    ) {
        configParser?.let { parser ->
            clazz.forEach {
                val code = parser.parseConfig(it).first
                // A blank code only triggers a warning, and the class is still registered below.
                if (code.isNullOrEmpty()) {
                    logWarning(
                        "custom configParser ${it.name} configCode must not be null or empty !!!",
                        apiEnv, logger
                    )
                }
            }
        }
        // Classes that already have a parser are skipped, and a null configParser stores the
        // default parser instead.
        clazz.filterNot(configParsers::containsKey).forEach { key ->
            configParsers[key] = configParser ?: ConfigParser.defaultParser()
        }
    }

    internal fun getDefaultService() = lazyDefault.value

}
