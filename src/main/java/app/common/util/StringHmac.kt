/*
 * Receiver-first shortcut to HmacSha256Utils, giving null on any failure.
 */
package app.common.util

fun String.hmacSha256(key: String): String? {
    return HmacSha256Utils.hmacSha256(this, key)
}
