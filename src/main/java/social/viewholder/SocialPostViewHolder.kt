package social.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ixlalor.community.social.viewmodel.SocialViewModel
import social.binding.SingleTextBindingBase

/**
 * Same as SocialViewHolder with the binding type fixed to SingleTextBindingBase; it has no
 * behaviour of its own.
 */
class SocialPostViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutId: Int,
    viewModel: SocialViewModel
) : SocialViewHolder<SingleTextBindingBase>(parent, layoutId, viewModel)
