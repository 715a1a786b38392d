package event

import androidx.lifecycle.Observer

/** Runs [onEvent] for an [Event] not handled yet, without reading its content. */
class FunctionObserver<T>(private val onEvent: () -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        if (value.getContentIfNotHandled() != null) onEvent()
    }
}
