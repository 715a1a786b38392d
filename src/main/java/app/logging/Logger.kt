/*
 * Filters lines by a minimum level, writes the kept ones to logcat under one fixed prefix tag with
 * the caller's tag in brackets, then hands the bare tag and message to each hook.
 */
package app.logging

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Declaration order is the severity order that the level check compares.
 */
enum class LogLevel { LEVEL_VERBOSE, LEVEL_DEBUG, LEVEL_INFO, LEVEL_WARNING, LEVEL_ERROR }

/** Tagged logger of the config client: lines at or above [level] go to logcat and to every hook. */
class Logger(private val level: LogLevel, private val prefix: String) {
    fun interface Hook {
        fun log(tag: String, msg: String)
    }

    private val hooks = CopyOnWriteArrayList<Hook>()

    fun addHook(hook: Hook) {
        if (hook !in hooks) hooks.add(hook)
    }

    fun log(tag: String, msg: String) = debug(tag, msg)
    fun debug(tag: String, msg: String) = print(LogLevel.LEVEL_DEBUG, Log.DEBUG, tag, msg)
    fun info(tag: String, msg: String) = print(LogLevel.LEVEL_INFO, Log.INFO, tag, msg)
    fun warn(tag: String, msg: String) = print(LogLevel.LEVEL_WARNING, Log.WARN, tag, msg)
    fun error(tag: String, msg: String) = print(LogLevel.LEVEL_ERROR, Log.ERROR, tag, msg)

    private fun print(at: LogLevel, priority: Int, tag: String, msg: String) {
        // With level LEVEL_INFO, a debug call is dropped and a warn call passes.
        if (at < level) return
        Log.println(priority, prefix, "[$tag] $msg")
        hooks.forEach { it.log(tag, msg) }
    }
}
