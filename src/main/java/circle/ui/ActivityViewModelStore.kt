/*
 * Returns the hosting activity's ViewModelStore on each call, so ViewModels are kept at activity
 * scope.
 */
package circle.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment has no activity yet.
        return fragment.requireActivity().viewModelStore
    }
}
