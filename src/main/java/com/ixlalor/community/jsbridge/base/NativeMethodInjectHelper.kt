package com.ixlalor.community.jsbridge.base

import com.ixlalor.community.jsbridge.bridge.ComBridgeCallback
import app.util.AppLogger
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Indexes methods per class name for the bridge handlers. putMethod keeps public, non-static
 * methods that take exactly two parameters: a ScriptRequestBody first, then an IBaseBridgeCallBack
 * or ComBridgeCallback. findMethod returns a kept method by class and method name. inject scans
 * each class name once, until clearMethodsForClazz drops its entry.
 */
class NativeMethodInjectHelper : NoProguard {

    companion object {
        private const val TAG = "NativeMethodInjectHelper"
    }

    /**
     * 容纳数据结构nativeMethodMap: Map<$ClassName, Map<$MethodName, Method>>
     */
    private var nativeMethodMap = mutableMapOf<String, MutableMap<String, Method>>()


    private fun isValidParams(paramClazz: Class<*>?): Boolean {
        // This is an exact type match, so a parameter declared as a subclass of ComBridgeCallback
        // is rejected.
        return paramClazz == IBaseBridgeCallBack::class.java || paramClazz == ComBridgeCallback::class.java
    }

    private fun putMethod(clazz: Class<*>?) {
        if (clazz == null) return
        val methodMap = mutableMapOf<String, Method>()
        val methods: Array<Method> = clazz.methods
        // With no methods, no entry is stored for the class, so a later inject scans it again.
        if (methods.isEmpty()) return
        methods.forEach { method ->
            val modifiers: Int = method.modifiers
            // 方法为public并且不为static
            if (!isPublishForModifier(modifiers) || isStaticForModifier(modifiers)) return@forEach
            val parameterTypes = method.parameterTypes
            if (parameterTypes.size == 2 && ScriptRequestBody::class.java == parameterTypes[0] && isValidParams(parameterTypes[1])) {
                AppLogger.errorWithTag(TAG, "putMethod name：" + method.name)
                // Overloads share one key, so a later method with the same name replaces an
                // earlier one.
                methodMap[method.name] = method
            }
        }
        nativeMethodMap[clazz.name] = methodMap
    }

    /**
     * 根据类名和方法名查找方法
     */
    fun findMethod(className: String?, methodName: String?): Method? {
        // A null or empty class or method name, or any name not indexed, gives null.
        if (className.isNullOrEmpty() || methodName.isNullOrEmpty()) return null
        if (nativeMethodMap.containsKey(className)) {
            nativeMethodMap[className]?.apply {
                if (containsKey(methodName)) {
                    return this[methodName]
                }
            }
        }
        return null
    }

    fun inject(clazz: Class<*>) {
        // Skips classes already indexed, so a second handler of the same class reuses the first
        // scan.
        if (nativeMethodMap[clazz.name] == null) {
            putMethod(clazz)
        }
    }

    /**
     * 判断方法是否是public
     */
    private fun isPublishForModifier(modifier: Int): Boolean {
        return modifier.and(Modifier.PUBLIC) != 0
    }

    /**
     * 判断方法是否是static
     */
    private fun isStaticForModifier(modifier: Int): Boolean {
        return modifier.and(Modifier.STATIC) != 0
    }

    fun clearMethodsForClazz(clazz: Class<*>) {
        nativeMethodMap.remove(clazz.name)
    }

}
