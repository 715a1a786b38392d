/*
 * Compares an OkHttp request's method name to a fixed string.
 */
package app.common.util

import okhttp3.Request

/**
 * The match is case-sensitive.
 */
@Suppress("Unused")
fun Request.isGetRequest() = this.method == "GET"
@Suppress("Unused")
fun Request.isPostRequest() = this.method == "POST"
