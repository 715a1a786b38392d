package event

/** A value handed from a ViewModel to its screen once; peekContent reads it again. */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else {
        hasBeenHandled = true
        content
    }

    fun peekContent(): T = content

    /** The content if it is an R and was not handled yet; handling it marks it handled. */
    inline fun <reified R> cast(): R? = (peekContent() as? R)?.takeIf { getContentIfNotHandled() != null }
}
