package app.circle.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A comment-list holder that keeps the data binding of its item layout. */
class BindingViewHolder2(val binding: ViewDataBinding) : BaseViewHolder(binding.root)
