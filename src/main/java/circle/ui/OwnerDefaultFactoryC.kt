/*
 * Returns the produced owner's default ViewModel factory when it has one, and the fragment's
 * default factory in every other case, evaluated on each call.
 */
package circle.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class OwnerDefaultFactoryC(
    private val ownerProducer: () -> Any?, private val fragment:
    Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        // Null here, from a null owner or one without a default factory, makes the fragment's
        // factory the result.
        val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
