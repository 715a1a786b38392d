/*
 * Gives the current time in milliseconds through a replaceable source.
 */
package cache.image

object Clock {
    private var timeSource: () -> Long = System::currentTimeMillis

    fun currentTime(): Long = timeSource()
}
