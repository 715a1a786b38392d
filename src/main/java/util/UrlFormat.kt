package util

/**
 * A link without a scheme gets "http://" in front; one with http or https is kept as it is.
 */
fun formatUrl(url: String): String =
    if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
