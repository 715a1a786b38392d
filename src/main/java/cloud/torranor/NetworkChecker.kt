package cloud.torranor

/*
 * System property keys used by the cloud config and a pattern
 * that matches URL-like strings.
 */
object NetworkChecker {
    val instance get() = this

    /** Whether [url] has the form of a host address the config client may ask. */
    fun isHostReachable(url: String): Boolean = urlPattern.matches(url)

    private val prefixBytes = byteArrayOf(104, 101, 121, 116, 97, 112)

    val debugPropertyKey: String = "debug.${String(prefixBytes)}.cloudconfig.preview"

    private val regionKeyBytes = byteArrayOf(111, 112, 112, 111)

    val regionPropertyKey: String = "persist.sys.${String(regionKeyBytes)}.region"

    val regionMarkPropertyKey: String = "ro.${String(regionKeyBytes)}.regionmark"

    /**
     * The scheme is optional but at least one dot is required, so "host.com" matches and
     * "localhost" does not.
     */
    val urlPattern: Regex = Regex(
        "((http|ftp|https):\\/\\/)?[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&:/~\\+#]*[\\w\\-\\@?^=%&/~\\+#])?"
    )
}
