package social.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ixlalor.community.social.viewmodel.SocialViewModel
import social.binding.NotificationsBaseBinding

/**
 * A SocialViewHolder with its binding type fixed to NotificationsBaseBinding; it adds no
 * behaviour, so a bind sets only the item data and view model.
 */
class SocialCommentViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutId: Int,
    viewModel: SocialViewModel
) : SocialViewHolder<NotificationsBaseBinding>(parent, layoutId, viewModel)
