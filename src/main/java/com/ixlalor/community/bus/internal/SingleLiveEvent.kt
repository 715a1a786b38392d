/*
 * A keyed event channel that moves every registration, removal and value write onto the main
 * thread and then hands it to an inner LiveData subclass. Observers are wrapped in
 * ObserverWrapper. Non-sticky observers skip the value that is already stored when they subscribe,
 * while sticky observers receive it. Forever-observers are kept in a map from the original
 * observer to its wrapper so that removal can find the wrapper. Removing the last observer drops
 * this event from the shared bus registry.
 */
package com.ixlalor.community.bus.internal

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.BusLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

internal class SingleLiveEvent<T>(key: String) : Observable<T> {

    private val handler = Handler(Looper.getMainLooper())
    private val liveData = LifecycleLiveData(key)
    private val observerWrappers = mutableMapOf<Observer<T>, ObserverWrapper<T>>()

    private fun observeForeverInternal(observer: Observer<T>) {
        // A version above -1 means a value has already been set, so the wrapper swallows the
        // replay of that stored value and passes on only values set later.
        val wrapper = ObserverWrapper(observer, liveData.version > -1)
        observerWrappers[observer] = wrapper
        liveData.observeForever(wrapper)
    }

    private fun observeInternal(owner: LifecycleOwner, observer: Observer<T>) {
        // Ignore the first sticky onChanged events
        val wrapper = ObserverWrapper(observer, liveData.version > -1)
        // @see #LifecycleLiveData.observerActiveLevel(), the inner liveData will
        // lower all observers' state to CREATED if isStick is true.
        liveData.observe(owner, wrapper)
    }

    private fun observeStickyForeverInternal(observer: Observer<T>) {
        val wrapper = ObserverWrapper(observer, false)
        observerWrappers[observer] = wrapper
        liveData.observeForever(wrapper)
    }

    private fun observeStickyInternal(owner: LifecycleOwner, observer: Observer<T>) {
        //@see #LifecycleLiveData.observerActiveLevel(), the inner liveData will
        // lower all observers' state to CREATED if isStick is true.
        val wrapper = ObserverWrapper(observer, false)
        liveData.observe(owner, wrapper)
    }

    /**
     * Forever-observers were registered as their wrapper, so the wrapper is taken out of the map
     * and removed. Any other observer is passed through unchanged.
     */
    private fun removeObserverInternal(observer: Observer<T>) {
        var target = observer
        if (observerWrappers.containsKey(observer)) {
            target = observerWrappers.remove(observer)!!
        }
        liveData.removeObserver(target)
    }

    private fun setValueInternal(value: T?) = liveData.setValue(value)

    /**
     * On the main thread the job runs at once. From any other thread it is posted to a main-looper
     * Handler, so it runs later and the caller returns before it has taken effect.
     */
    private fun runOnMainThread(job: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            job()
        } else {
            handler.post { job() }
        }
    }

    /**
     * Each post becomes a setValue on the main thread, done directly when the caller is already on
     * that thread.
     */
    override fun postValue(value: T) = runOnMainThread { setValueInternal(value) }

    /**
     * Reads return the stored value immediately. Writes go through postValue, so a write made off
     * the main thread may not be visible to a read that follows right after it.
     */
    @Suppress("UNCHECKED_CAST")
    override var value: T?
        get() = liveData.value
        set(value) = postValue(value as T)

    override fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        runOnMainThread { observeInternal(owner, observer) }
    }

    fun observeForever(observer: Observer<T>) {
        runOnMainThread { observeForeverInternal(observer) }
    }

    fun observeSticky(owner: LifecycleOwner, observer: Observer<T>) {
        runOnMainThread { observeStickyInternal(owner, observer) }
    }

    fun observeStickyForever(observer: Observer<T>) {
        runOnMainThread { observeStickyForeverInternal(observer) }
    }

    fun removeObserver(observer: Observer<T>) {
        runOnMainThread { removeObserverInternal(observer) }
    }

    inner class LifecycleLiveData(private val key: String) : BusLiveData<T>() {

        private fun isSticky(): Boolean = true

        /**
         * isSticky always returns true, so this always returns CREATED, and observers with a
         * lifecycle owner count as active from CREATED onward rather than STARTED.
         */
        override fun observerActiveLevel(): Lifecycle.State {
            return if (isSticky()) Lifecycle.State.CREATED
            else Lifecycle.State.STARTED
        }

        /**
         * After each removal, if no observers remain, the key is dropped from the bus registry. A
         * later get for that key then creates a fresh event with no stored value.
         */
        override fun removeObserver(observer: Observer<in T>) {
            super.removeObserver(observer)
            if (!liveData.hasObservers()) {
                _LiveDataBus.getLiveEvents().remove(key)
            }
        }
    }

    private inner class EventPoster : Runnable {

        lateinit var bus: SingleLiveEvent<T>
        var value: T? = null

        override fun run() = bus.setValueInternal(value)
    }

    private inner class LifeEventPoster : Runnable {

        lateinit var bus: SingleLiveEvent<T>
        var value: T? = null
        var owner: LifecycleOwner? = null

        override fun run() {
            val lifecycleOwner = owner ?: return
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                bus.setValueInternal(value)
            }
        }
    }
}
