package com.ixlalor.community.jsbridge.base

import java.lang.reflect.InvocationTargetException

/**
 * Registers the public methods of the concrete subclass when the instance is constructed, so
 * lookups use the runtime class name. invoke calls the found method on the object passed as
 * callback, not on this handler. The arguments must therefore fit the (ScriptRequestBody,
 * callback) shape the helper accepts.
 */
abstract class BaseBridgeHandler : NoProguard {
    private var clazz: Class<*>? = null

    private val nativeMethodInjectHelper = NativeMethodInjectHelper()

    init {
        inject(this::class.java)
    }

    private fun inject(clazz: Class<*>) {
        this.clazz = clazz
        nativeMethodInjectHelper.inject(clazz)
    }

    @Throws(NotFoundMethod::class, IllegalAccessException::class, InvocationTargetException::class)
    @Suppress("UNCHECKED_CAST")
    fun <T> invoke(methodName: String?, callback: Any?, vararg parameter: Any?): T {
        // An unknown, null or empty method name throws NotFoundMethod.
        val method = nativeMethodInjectHelper.findMethod(clazz!!.name, methodName) ?: throw NotFoundMethod()
        return method.invoke(callback, *parameter) as T
    }

}
