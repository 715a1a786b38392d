/*
 * Declares a social message row's views as public final fields: the avatar, its container and two
 * text views. It also holds the chat item that subclasses map onto them.
 */
package social.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import chat.ChatMessageItem;

import com.ixlalor.community.common.ui.widget.AvatarLayout;

public abstract class ItemSocialMessageBinding extends ViewDataBinding {
    public final AvatarLayout avatar;
    public final ConstraintLayout avatarContainer;
    public final TextView description;
    public final TextView name;
    /**
     * Written by the subclass setter and read on each rebind to fill the avatar, the name and the
     * description.
     */
    protected ChatMessageItem mProfile;

    /**
     * Parameter order is name, avatar container, description, avatar, unlike the field order.
     * Subclasses must pass their views in this order.
     */
    protected ItemSocialMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView name, ConstraintLayout avatarContainer, TextView description, AvatarLayout avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.avatarContainer = avatarContainer;
        this.description = description;
        this.name = name;
    }
}
