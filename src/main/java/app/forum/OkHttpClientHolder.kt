package app.forum

import ap.z_2
import app.network.SignInterceptor
import java.util.concurrent.TimeUnit

object OkHttpClientHolder {
    /**
     * Built once on first access and shared after that. Timeouts go back to Long with
     * MILLISECONDS, so the units match NetworkTimeouts.
     */
    val client: z_2 by lazy {
        z_2.a_2()
            .a(SignInterceptor())
            .e(NetworkTimeouts.connectTimeout.toLong(), TimeUnit.MILLISECONDS)
            .N(NetworkTimeouts.readTimeout.toLong(), TimeUnit.MILLISECONDS)
            .P(NetworkTimeouts.writeTimeout.toLong(), TimeUnit.MILLISECONDS)
            .c()
    }
}
