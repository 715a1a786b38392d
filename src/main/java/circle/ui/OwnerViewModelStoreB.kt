/*
 * Gives the ViewModelStore of the owner returned by the producer, read on every call.
 */
package circle.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreB(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The cast fails with an exception for a null owner or a non-ViewModelStoreOwner.
        return (ownerProducer()as ViewModelStoreOwner).viewModelStore
    }
}
