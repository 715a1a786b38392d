/*
 * Lets a type expose one observable boolean for data binding to watch.
 */
package ui.selection

import androidx.databinding.ObservableBoolean

interface BindingProvider {
    val binding: ObservableBoolean
}
