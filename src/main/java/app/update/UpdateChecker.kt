/*
 * Asks a remote config service whether the given items need updating, describing the device with
 * the conditions picked for a dimension value. checkUpdate builds the request message from those
 * conditions and the product id. requestCheckUpdate gzips it, puts it in the URL query and sends
 * it with a product-id header, then un-gzips and decodes the reply. Caught IOException and
 * TimeoutException failures, and non-success replies, are logged rather than thrown and become a
 * response holding only an error code.
 */
package app.update

import app.condition.CheckUpdateConfigItem
import app.condition.CheckUpdateConfigRequest
import app.condition.CheckUpdateConfigResponse
import app.condition.SystemCondition
import app.condition.gzip
import app.condition.unGzip
import app.http.HttpClient
import app.http.HttpRequest
import app.http.HttpResponse
import app.logging.Logger
import java.util.Base64
import build.MatchConditions
import java.io.IOException
import java.util.concurrent.TimeoutException

class UpdateChecker(
    private val client: HttpClient,
    private val logger: Logger,
    private val productId: String,
    private val matchConditions: MatchConditions
) {
    private fun requestCheckUpdate(
        checkUpdateUrl: String,
        checkUpdateRequest: CheckUpdateConfigRequest
    ): CheckUpdateConfigResponse {
        // the request proto is gzipped and sent URL-safe Base64 encoded in the query string
        val body = Base64.getUrlEncoder().encodeToString(
            CheckUpdateConfigRequest.ADAPTER.encode(checkUpdateRequest).gzip()
        )

        // The header carries the request's product id, or an empty value when the id is null.
        val request = HttpRequest.Builder()
            .url(checkUpdateUrl.buildRequestUrl(body)).header(
                HEADER_CLOUD_CONF_PRODUCT_ID,
                checkUpdateRequest.product_id ?: ""
            )
            .timeouts(10000, 10000, -1)
            .build()
        // Declared outside the try so the fallback below can read it: it stays null when execute
        // throws, and holds the reply when the server answers with a failure.
        var response: HttpResponse? = null
        try {
            response = client.execute(request)
            // The null check on the body is what makes the later body!! dereference hold.
            if (response.isSuccessful() && response.body != null) {
                val result =
                    CheckUpdateConfigResponse.ADAPTER.decode(response.body!!.unGzip())
                logInfo("url: " + request.url + " \n request: " + checkUpdateRequest + " \n response: " + result)
                return result
            } else {
                logDebug(
                    "url: " + request.url + " , request: " + checkUpdateRequest +
                            " \n error response: code[" + response.code() + "]" + ", reason: " + response.message() + ", \n header[" + response.headers() + "]," +
                            "\n body:[" + response.body?.toString(Charsets.UTF_8) + "] "
                )
            }
        } catch (ioException: IOException) {
            logDebug("url: " + request.url + " , request: " + checkUpdateRequest + " \n error :" + ioException + " ")
        } catch (timeoutException: TimeoutException) {
            logDebug("url: " + request.url + " , request: " + checkUpdateRequest + " \n error :" + timeoutException + "  ")
        }
        // Example: a 503 reply returns errorCode 503, while an IOException from execute leaves
        // response null and returns -1.
        return CheckUpdateConfigResponse(
            errorCode = response?.code() ?: -1
        )
    }

    private fun String.buildRequestUrl(params: String) =
        (if (this.contains("?")) "$this&" else "$this?") +
                "body=" + params + "&cloudConfigVersion=3.1.0"

    /**
     * build checkUpdate request body for the given items and sends it to [checkUpdateUrl]
     *  @param items  which module to update
     *  @param dimen  using difference settings
     */
    fun checkUpdate(
        checkUpdateUrl: String,
        items: List<CheckUpdateConfigItem>,
        dimen: Int
    ): CheckUpdateConfigResponse {
        // The dimen value picks which condition set fills the request's SystemCondition and custom
        // params.
        val condition = matchConditions.matchFor(dimen)
        return requestCheckUpdate(
            checkUpdateUrl,
            CheckUpdateConfigRequest(items, productId, SystemCondition(
                packageName = condition.packageName,
                versionCode = condition.versionCode,
                adgModel = condition.adg,
                buildNumber = condition.buildNumber,
                platformBrand = condition.brand,
                platformOsVersion = condition.platformOsVersion,
                platformAndroidVersion = condition.platformAndroidVersion,
                model = condition.model,
                regionCode = condition.regionCode,
                channelId = condition.channelId,
                preview = condition.preview
            ), condition.customParams)
        )
    }

    companion object {
        /**
         * Header name under which the product id is sent alongside the query body.
         */
        private const val HEADER_CLOUD_CONF_PRODUCT_ID = "cloud_conf_product_id"
    }

    /**
     * Both log helpers use the tag "Request" unless a caller passes another one.
     */
    private fun logDebug(obj: Any?, tag: String = "Request") {
        logger.debug(tag, obj.toString())
    }

    private fun logInfo(obj: Any?, tag: String = "Request") {
        logger.info(tag, obj.toString())
    }
}
