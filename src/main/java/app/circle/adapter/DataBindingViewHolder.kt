package app.circle.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A comment-list holder over the data binding of its item layout (read back with getBinding). */
class DataBindingViewHolder(binding: ViewDataBinding) : BaseViewHolder(binding.root)
