package com.ixlalor.community.bus

import com.ixlalor.community.bus.internal.Observable
import com.ixlalor.community.bus.internal._LiveDataBus

/**
 * The global event bus.
 */
object LiveDataBus {

    /**
     * Gets an instance of an Observable for the given key.
     *
     * @param key The event's key.
     * @return the event with the given parameter [key].
     */
    fun get(key: String): Observable<Any> {
        // The untyped overload shares its instance with typed calls that use the same key.
        return get(key, Any::class.java)
    }

    /**
     * Gets an instance of an observable for the given key and a type.
     *
     * @param key The event's key.
     * @return the event with the given parameter [key] and [type].
     */
    fun <T> get(key: String, type: Class<T>): Observable<T> {
        // The type is never checked: the same key always returns the one instance, cast to
        // whatever type is asked for.
        return _LiveDataBus.getOrCreate(key, type)
    }
}
