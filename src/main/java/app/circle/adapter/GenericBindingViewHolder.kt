package app.circle.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import member.presenter.MemberPresenter

/** A member-list row holding its binding and the list's presenter. */
class GenericBindingViewHolder<T : MemberPresenter<D>, D>(val binding: ViewDataBinding, val viewModel: T) :
    RecyclerView.ViewHolder(binding.root)
