package event

import androidx.lifecycle.Observer

/** Hands an [Event]'s content to [onEvent] only the first time it is seen. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEvent)
    }
}
