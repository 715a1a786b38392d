/*
 * A ViewHolder that binds its item view with data binding once, at construction.
 */
package app.ui.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 实现[ViewDataBinding]的ViewHolder
 */
open class BindingViewHolder<BD : ViewDataBinding>(view: View) : BaseViewHolder(view) {
    @get:JvmName("getDataBinding")
    val binding: BD = DataBindingUtil.bind(view)!!
}
