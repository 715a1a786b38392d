package com.ixlalor.community.bus.internal

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * One event of the bus: what is posted reaches its observers on the main thread.
 */
interface Observable<T> {
    fun postValue(value: T)

    fun post(value: T) = postValue(value)

    fun observe(owner: LifecycleOwner, observer: Observer<T>)

    var value: T?
}
