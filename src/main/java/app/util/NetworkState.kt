package app.util

/**
 * Emitted by networkState(). AVAILABLE means the default network reports the internet capability.
 */
enum class NetworkState {
    AVAILABLE,//可用
    LOST//丢失
}
