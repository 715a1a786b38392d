/*
 * Loads the system partition's build.prop into a single Properties table the first time the object
 * is touched, then gives read access to that table.
 */
package com.ixlalor.community.jsbridge.utils

import android.os.Environment
import java.io.File
import java.io.FileInputStream
import java.util.Properties

/**
 *  返回build.prop的数据
 */
object BuildProperties {
    private val properties: Properties = Properties()

    /**
     * Loading happens only once. If the file cannot be opened or parsed, the exception escapes
     * initialization and the first access to the object fails.
     */
    init {
        val inputStream = FileInputStream(File(Environment.getRootDirectory(), "build.prop"))
        inputStream.use { properties.load(it) }
    }

    /**
     * Returns null when the key is absent; the two-argument form returns defaultValue in that case
     * instead.
     */
    fun getProperty(name: String?): String? {
        return properties.getProperty(name)
    }

    fun getProperty(name: String?, defaultValue: String?): String? {
        return properties.getProperty(name, defaultValue)
    }

    fun containsKey(key: Any): Boolean {
        return properties.containsKey(key)
    }

    fun containsValue(value: Any): Boolean {
        return properties.containsValue(value)
    }

    fun entrySet(): Set<Map.Entry<Any, Any>> {
        return properties.entries
    }

    val isEmpty: Boolean
        get() = properties.isEmpty

    fun keySet(): Set<Any?> {
        return properties.keys
    }

    fun size(): Int {
        return properties.size
    }

    fun values(): MutableCollection<Any?> {
        return properties.values
    }
}
