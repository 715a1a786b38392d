/*
 * Computes HMAC-SHA256 digests of strings as hex text, returning null instead of throwing.
 */
package app.common.util

import app.util.AppLogger
import app.util.toHexString
import java.security.SecureRandom
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HmacSha256Utils {
    fun hmacSha256(data: String, key: String): String? {
        return hmacDigest(data, key, "HmacSHA256")
    }

    private val keyGenerator = KeyGenerator.getInstance("AES").apply {
        init(128, SecureRandom.getInstanceStrong())
    }

    private fun hmacDigest(
        data: String,
        key: String,
        algorithm: String,
    ): String? {
        // Key and data are both encoded as UTF-8. Any failure, including the
        // IllegalArgumentException that SecretKeySpec throws for an empty key, is logged and
        // yields null.
        return try {
            val mac = Mac.getInstance(algorithm)
            val sk = SecretKeySpec(key.toByteArray(), "AES")
            mac.init(sk)
            val result: ByteArray = mac.doFinal(data.toByteArray())
            result.toHexString()
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("HmacSHA256Utils", "Calculating hash code error.", e)
            null
        }
    }
}
