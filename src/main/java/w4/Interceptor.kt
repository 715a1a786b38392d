/*
 * Declares a suspending interceptor whose chain exposes the current OkHttp request and its
 * optional connection.
 */
package w4

import okhttp3.Connection
import okhttp3.Request
import okhttp3.Response

interface Interceptor {
    suspend fun intercept(chain: Chain):Response

    interface Chain{
        fun request(): Request
        fun connection():Connection?
    }
}
