package ui.selection

import androidx.databinding.ViewDataBinding

interface BindingProvider {
    val binding: ViewDataBinding
}
