/*
 * Signs outgoing requests bound for the configured base URL. For requests that pass the POST or
 * GET check, it appends extra query parameters, then an HMAC-SHA256 signature over the sorted
 * existing and added parameters. It also lets AppInfo add common parameters to the rebuilt
 * request. Requests that fail either check go on unchanged. Signing rebuilds the URL from the
 * original request, so the chain always proceeds with exactly one request.
 */
package app.network

import app.base.BaseApp
import app.common.util.AppInfo
import app.common.util.hmacSha256
import app.common.util.isGetRequest
import app.common.util.isPostRequest
import app.util.filterNonNullValues
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SignInterceptor : Interceptor {
    /**
     * Read lazily on the first request that reaches the host check, so BaseApp.instance and its
     * config must be ready by then.
     */
    private val baseHost: String by lazy {
        BaseApp.instance.config.baseUrl
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val shouldSign = request.isPostRequest() || request.isGetRequest()
        // Requests that fail the method check are passed on untouched.
        shouldSign.takeIf {
            it
        } ?: kotlin.run {
            return chain.proceed(request)
        }
        val requestUrl = request.url.toString()
        // A plain prefix match, so only URLs starting with the full base URL string are signed.
        if (!requestUrl.startsWith(baseHost)) {
            return chain.proceed(request)
        }
        val signedRequest = signRequest(request)
        return chain.proceed(signedRequest)
    }

    // Adds the common query parameters and a signature over all query parameters sorted by name.
    private fun signRequest(request: Request): Request {
        val additionalParams = mapOf(
            "" to AppInfo.getAppIdentifier(),
            "timestamp" to System.currentTimeMillis().toString(),
        )
        val urlWithParams = request.url.newBuilder().apply {
            additionalParams.forEach { (key, value) ->
                addQueryParameter(key, value)
            }
        }
        // With map addition, added keys replace query keys of the same name. queryParameter keeps
        // only the first value of a repeated name, so the signed string has one pair per name.
        val paramMap = request.url.queryParams() + additionalParams
        // The sign value is added after the map is built, so it never enters the signed string.
        // When signParams returns null, no sign parameter is sent.
        signParams(paramMap)?.let {
            urlWithParams.addQueryParameter("sign", it)
        }
        val requestBuilder = request.newBuilder()
        AppInfo.addCommonParams(requestBuilder)
        val paramsRequest = requestBuilder.url(urlWithParams.build()).build()
        return paramsRequest
    }

    private fun signParams(params: Map<String, String>): String? {
        // Sorting by name makes the string independent of query order: pairs b=2 and a=1 join as
        // a=1&b=2.
        return params.toSortedMap().asSequence()
            .joinToString("&") {
                "${it.key}=${it.value}"
            }.hmacSha256("")
    }

    private fun HttpUrl.queryParams(): Map<String, String> {
        return queryParameterNames.associateWith { queryParameter(it) }.filterNonNullValues()
    }
}
