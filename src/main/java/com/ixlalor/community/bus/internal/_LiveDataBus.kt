/*
 * A process-wide registry that maps each key to a single SingleLiveEvent, created on first request
 * and shared by every caller that uses that key.
 */
package com.ixlalor.community.bus.internal

internal object _LiveDataBus {

    private val liveEvents = mutableMapOf<String, SingleLiveEvent<Any>>()

    fun getLiveEvents() = liveEvents

    /**
     * Synchronized so that two concurrent first requests for one key cannot each create an event.
     * The type argument only drives the unchecked cast.
     */
    @Synchronized
    internal fun <T> getOrCreate(key: String, type: Class<T>): Observable<T> {
        if (!liveEvents.containsKey(key)) {
            liveEvents[key] = SingleLiveEvent(key)
        }

        @Suppress("UNCHECKED_CAST")
        return liveEvents[key] as Observable<T>
    }
}
