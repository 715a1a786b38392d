package social.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import chat.SocialUiItem
import com.ixlalor.community.common.ui.BR
import com.ixlalor.community.social.viewmodel.SocialViewModel
import social.binding.FragmentSocialProfileBinding

/**
 * Social row whose layout also gets a now value, but here it is the timestamp fixed at
 * construction, so every bind of one holder passes the same time.
 */
class TimedSocialViewHolder(
    parent: ViewGroup, @LayoutRes layoutId: Int, viewModel: SocialViewModel, private val timestamp: Long
) : SocialViewHolder<FragmentSocialProfileBinding>(parent, layoutId, viewModel) {

    override fun onBindingView(bean: SocialUiItem<*>) {
        super.onBindingView(bean)
        binding?.setVariable(BR.now, timestamp)
    }

}
