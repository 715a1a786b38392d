/*
 * Models list rows as a closed set of bindable items. Each item reports the layout it inflates and
 * fills a data-binding view holder. Member and user items pass their data to the holder's bind
 * extension, which sets the binding's data variable and then calls the supplied handler. Separator
 * and label items set their own binding variables and never call the handler, so it can do nothing
 * for those rows.
 */
package app.comment

import app.circle.adapter.GenericBindingViewHolder
import android.view.View
import app.gallery.binding.BR
import com.ixlalor.community.circle.R
import member.presenter.MemberPresenter

sealed class BindableItem<D : Any?> {
    abstract val layoutId: Int
    abstract fun <T : MemberPresenter<D>> bind(holder: GenericBindingViewHolder<T, D>, bindHandler: (View, D, T) -> Unit)

    interface DataItem<T> {
        val data: T
        fun isSameItem(otherItem: DataItem<*>): Boolean
    }

    /**
     * Matching is delegated to Member.isSameItem: two items match only when the other item's data
     * is a Member with the same id, and any other data type gives false.
     */
    data class MemberItem(override val data: Member) : BindableItem<Member>(), DataItem<Member> {
        override fun isSameItem(otherItem: DataItem<*>): Boolean =
            (otherItem.data as? Member)?.isSameItem(data) ?: false

        /**
         * Founders and assistants use the manager layout, so the adapter may need a view type for
         * each of these layouts.
         */
        override val layoutId: Int get() = if (data.isManager) R.layout.layout_member_manager else R.layout.layout_member_everyman
        override fun <T : MemberPresenter<Member>> bind(holder: GenericBindingViewHolder<T, Member>, bindHandler: (View, Member, T) -> Unit) {
            holder.bind(bindHandler, data)
        }
    }

    data class SlimUserItem(override val data: SlimUserInfoWrapper) : BindableItem<SlimUserInfoWrapper>(), DataItem<SlimUserInfoWrapper> {
        override fun isSameItem(otherItem: DataItem<*>): Boolean =
            (otherItem.data as? SlimUserInfoWrapper)?.isSameItem(data) ?: false

        override val layoutId: Int get() = R.layout.layout_mention_item
        override fun <T : MemberPresenter<SlimUserInfoWrapper>> bind(holder: GenericBindingViewHolder<T, SlimUserInfoWrapper>, bindHandler: (View, SlimUserInfoWrapper, T) -> Unit) {
            holder.bind(bindHandler, data)
        }
    }

    data class Separator<D>(
        val bottomMargin: Boolean = true
    ) : BindableItem<D>() {
        override val layoutId: Int get() = R.layout.layout_member_separator
        override fun <T : MemberPresenter<D>> bind(holder: GenericBindingViewHolder<T, D>, bindHandler: (View, D, T) -> Unit) {
            val binding = holder.binding
            // executePendingBindings applies the margin straight away, so the row is laid out with
            // it before it is drawn rather than on a later frame.
            binding.setVariable(BR.bottomMargin, bottomMargin)
            binding.executePendingBindings()
        }
    }

    data class Label<D>(val value: Int) : BindableItem<D>() {
        override val layoutId: Int get() = R.layout.layout_manager_label
        override fun <T : MemberPresenter<D>> bind(holder: GenericBindingViewHolder<T, D>, bindHandler: (View, D, T) -> Unit) {
            val binding = holder.binding
            binding.setVariable(BR.data, value)
            binding.executePendingBindings()
        }
    }
}
