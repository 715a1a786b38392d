package network.error

/**
 * Error codes for network and request handling.
 */
enum class ErrorCode(private val code: Int) {
    /** No error */
    NO_ERROR(0),
    
    /** HTTP response body is null */
    FORUM_NULL_BODY_ERROR(android.R.attr.theme),
    
    /** HTTP error */
    FORUM_HTTP_ERROR(android.R.id.background),
    
    /** Network error */
    FORUM_NET_ERROR(android.R.style.Animation),
    
    /** Response conversion error */
    FORUM_CONVERT_ERROR(android.R.string.cancel),
    
    /** SSL error */
    FORUM_SSL_ERROR(android.R.dimen.app_icon_size),
    
    /** Unexpected error */
    FORUM_UNEXPECTED_ERROR(-1);
    
    /**
     * Most codes reuse Android framework resource ids as numbers, so compare against these
     * constants rather than literal values.
     */
    fun getCode(): Int = code
    
    companion object
}
