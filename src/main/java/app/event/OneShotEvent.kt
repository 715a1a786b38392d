package app.event

/**
 * 封装的一次性事件类
 * 内容只会被取出一次
 */
open class OneShotEvent<out T>(private val content: T) {

    private var handled = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Only the first call returns the content; later calls get null. peekContent ignores the
        // flag.
        return if (!handled) {
            handled = true
            content
        } else {
            null
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
