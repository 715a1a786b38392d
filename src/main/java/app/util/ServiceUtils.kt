package app.util

import java.security.MessageDigest

object ServiceUtils {
    /** Hex MD5 of [value]: a stable name part for config dirs, databases and prefs. */
    fun hash(value: String): String =
        MessageDigest.getInstance("MD5").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
}
