package social.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.base4.BindingViewHolder
import chat.SocialUiItem
import com.ixlalor.community.common.ui.BR
import com.ixlalor.community.social.viewmodel.SocialViewModel

open class SocialViewHolder<DB : ViewDataBinding>(
    parent: ViewGroup, @LayoutRes layoutId: Int, private val viewModel: SocialViewModel
) : BindingViewHolder<SocialUiItem<*>, DB>(parent, layoutId) {

    override fun onBindingView(bean: SocialUiItem<*>) {
        // The layout gets the item's data rather than the wrapper, plus the shared view model,
        // again on every rebind.
        binding?.setVariable(BR.data, bean.data)
        binding?.setVariable(BR.viewModel, viewModel)
    }
}
