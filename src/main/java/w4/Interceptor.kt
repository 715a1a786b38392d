package w4

import b5.h_2
import b5.i_2

/**
 * Chain exposes the current request and a connection that may be null.
 */
interface Interceptor {
    suspend fun intercept(chain: Chain):i_2

    interface Chain{
        fun request(): c5.i_2
        fun connection():h_2?
    }
}
