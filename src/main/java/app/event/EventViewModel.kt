/*
 * Exposes one LiveData stream of single-consumption event payloads.
 */
package app.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.EventPayload

class EventViewModel : ViewModel() {

    val events = MutableLiveData<OneShotEvent<EventPayload>>()

}
