/*
 * Shared timeouts in milliseconds: connect is 15000, and read and write are 30000 each.
 */
package app.forum

import java.util.concurrent.TimeUnit

class NetworkTimeouts {
    companion object {
        val connectTimeout: Int = TimeUnit.SECONDS.toMillis(15).toInt()
        val readTimeout: Int = TimeUnit.SECONDS.toMillis(30).toInt()
        val writeTimeout: Int = TimeUnit.SECONDS.toMillis(30).toInt()
    }
}
