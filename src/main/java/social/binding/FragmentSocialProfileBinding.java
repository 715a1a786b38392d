/*
 * Declares the views and the data of a social profile header. The views are an avatar, four text
 * views and the header container, all public final fields set once. The conversation item, a long
 * time value, the view model and a dirty-flag word are kept as protected fields for subclasses.
 */
package social.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import chat.ChatConversation;

import com.ixlalor.community.common.ui.widget.AvatarLayout;
import com.ixlalor.community.social.viewmodel.SocialViewModel;

public abstract class FragmentSocialProfileBinding extends ViewDataBinding {
    public final AvatarLayout avatar;
    public final TextView actionText;
    public final TextView countText;
    public final TextView statusText;
    public final ConstraintLayout header;
    public final TextView infoText;
    protected ChatConversation mItem;
    protected long mNow;
    protected SocialViewModel mViewModel;
    /**
     * A protected flag word on this type, for subclasses to use in tracking what needs rebinding.
     */
    protected long mDirtyFlags;

    /**
     * Parameters arrive with header before statusText, unlike the field order. Subclasses must
     * pass their views in this parameter order.
     */
    protected FragmentSocialProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AvatarLayout avatar, TextView actionText, TextView countText, ConstraintLayout header, TextView statusText
        , TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.actionText = actionText;
        this.countText = countText;
        this.statusText = statusText;
        this.header = header;
        this.infoText = infoText;
    }
}
