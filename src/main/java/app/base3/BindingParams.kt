/*
 * Collects data-binding variables keyed by variable id; a ViewModel is stored under vmVariableId
 * only when one is given.
 */
package app.base3

import android.util.SparseArray
import androidx.lifecycle.ViewModel

@Suppress("unused")
class BindingParams(private var layout: Int, vmVariableId: Int = 0, stateViewModel: ViewModel? = null) {

    private val params = SparseArray<Any>()

    init {
        if (stateViewModel != null) params.put(vmVariableId, stateViewModel)
    }

    fun getVariables() = params

}
