/*
 * Receives diagnostic reports of several shapes, from tags and status codes with HTTP codes to
 * lists of keys, delivered or failed ConfigData items, and exceptions with their context.
 */
package app.config

import app.condition.ConfigData

interface ReportSink {

    fun reportEventWithDetail(code: Int, eventName: String, state: Int, statusMessage: String)

    fun reportMessage(identifier: String)

    fun reportCode(codes: Int, message: String, sourceType: Int)

    fun reportTag(tag: String)

    fun reportStatus(statusCode: Int, message: String, httpStatusCode: Int)

    fun reportKeys(keys: List<String>)

    fun reportItems(items: List<ConfigData>)

    fun reportFailedItems(items: List<ConfigData>)

    fun reportException(code: Int, message: String, id: Int, exception: Throwable)
}
