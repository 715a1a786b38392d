/*
 * Binds one data value to a generic view holder: it sets the binding's data variable and flushes
 * pending bindings at once, then passes the item view, the data and the holder's viewModel to the
 * handler.
 */
package app.comment

import app.circle.adapter.GenericBindingViewHolder
import android.view.View
import app.gallery.binding.BR
import member.presenter.MemberPresenter

private fun <T : MemberPresenter<D>, D : Any?> GenericBindingViewHolder<T, D>.bindData(
    bindHandler: (View, D, T) -> Unit,
    data: D
) {
    binding.setVariable(BR.data, data)
    binding.executePendingBindings()
    bindHandler(itemView, data, viewModel)
}

fun <T : MemberPresenter<D>, D : Any?> GenericBindingViewHolder<T, D>.bind(
    bindHandler: (View, D, T) -> Unit,
    data: D
) {
    bindData(bindHandler, data)
}
