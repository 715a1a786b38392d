/*
 * Maps network, HTTP and parsing failures to an exception carrying an app error code and a
 * localized message, and can turn itself into a Response for callers that expect that wrapper.
 */
package network.error

import app.base.BaseApp
import app.result.Response
import com.google.gson.JsonParseException
import com.ixlalor.community.common.R
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException

class ApiException(
    private val code: Int = -1,
    private val errMsg: String? = null,
    override val cause: Throwable? = null,
) :
    RuntimeException(errMsg, cause) {

    /**
     * Builds a Response from the stored code and message, so a failure can travel as data.
     */
    fun <T> toResult(): Response<T> {
        return Response(code, errMsg)
    }

    companion object {

        const val CODE_NETWORK_ANOMALY = 4000
        const val CODE_PARSING_ERROR = 4010
        const val CODE_REQUEST_TIMEOUT = 4080
        const val CODE_SYSTEM_ERROR = 5000

        /**
         * Loaded once when the companion object initializes, which needs the BaseApp instance to
         * exist by then.
         */
        val dataParsingMessage = loadResourceString(R.string.error_data_parsing_error)
        val networkAnomalyMessage = loadResourceString(R.string.error_network_anomaly)
        val connectionFailedMessage = loadResourceString(R.string.error_network_connection_failed)
        val requestTimeoutMessage = loadResourceString(R.string.error_network_Request_timed_out)
        private val systemErrorMessage = loadResourceString(R.string.error_system_error)

        private fun loadResourceString(resId: Int): String {
            return BaseApp.getInstance().resources.getString(resId)
        }

        /**
         * Branches are checked in order. For example, a SocketTimeoutException gives 4080 with the
         * timeout text, and an HTTP 404 gives 4000 with the anomaly text followed by the status
         * code and message. Anything unmatched gets 5000 and the throwable's own message, which
         * may be null.
         */
        fun fromThrowable(e: Throwable): ApiException {
            return when (e) {
                is HttpException -> ApiException(
                    CODE_NETWORK_ANOMALY,
                    "$networkAnomalyMessage:${e.code()},${e.message()}",
                )

                // Timeouts are IOExceptions too, so they are matched first.
                is ConnectTimeoutException, is SocketTimeoutException -> ApiException(
                    CODE_REQUEST_TIMEOUT,
                    requestTimeoutMessage,
                )

                is UnknownHostException, is IOException -> ApiException(
                    CODE_NETWORK_ANOMALY,
                    connectionFailedMessage,
                )

                is JsonParseException, is JSONException -> ApiException(
                    CODE_PARSING_ERROR,
                    dataParsingMessage,
                )

                else -> ApiException(
                    CODE_SYSTEM_ERROR,
                    e.message,
                )
            }
        }
    }
}
