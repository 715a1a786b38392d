/*
 * Tracks how far one config download got and whether it failed, and turns that into report
 * parameters. report and event move the step, and error marks a failure. isSuccess needs step 4 or
 * more with error code 0.
 */
package app.stat

import android.content.Context

/**
 * Progress of one config download: steps 0 download, 1 verify, 2 copy, 3 check, 4 stored; a
 * negative step or an error fails it.
 */
class ConfigTask(val configCode: String, val configVersion: Int) {
    var step = -1
        private set
    var errorCode = 0
    var errorMessage: String? = null
        private set
    private var path: String? = null

    fun report(step: Int) {
        this.step = step
        // A negative step is also the error code; for example, report(-3) sets both step and
        // errorCode to -3.
        if (step < 0) errorCode = step
    }

    fun event(step: Int, path: String) {
        report(step)
        this.path = path
    }

    fun error(e: Throwable) {
        // Keeps a code already set by a negative step; otherwise it becomes -1.
        if (errorCode == 0) errorCode = -1
        errorMessage = e.toString()
    }

    fun handleException(e: Throwable) = error(e)

    fun isSuccess(): Boolean = step >= 4 && errorCode == 0

    fun getReportParams(context: Context): Map<String, String>? = mapOf(
        "config_code" to configCode, "config_version" to configVersion.toString(), "step" to step.toString(),
        "error_code" to errorCode.toString(), "error_message" to (errorMessage ?: ""), "path" to (path ?: "")
    )
}
