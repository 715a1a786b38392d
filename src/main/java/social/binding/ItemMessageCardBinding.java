/*
 * Declares a message card row's views as public final fields: the avatar, the content container
 * and two text views. It also holds the chat item that subclasses bind into them.
 */
package social.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import chat.ChatMessageItem;

import com.ixlalor.community.common.ui.widget.AvatarLayout;

public abstract class ItemMessageCardBinding extends ViewDataBinding {
    public final AvatarLayout avatar;
    public final ConstraintLayout container;
    public final TextView description;
    public final TextView name;
    /**
     * Set by the subclass setter and read during a rebind to fill the avatar and both text views.
     */
    protected ChatMessageItem mProfile;

    /**
     * Parameters arrive as name, container, description, avatar, which differs from the field
     * order. Subclasses must follow this parameter order.
     */
    protected ItemMessageCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView name, ConstraintLayout container, TextView description, AvatarLayout avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.description = description;
        this.name = name;
    }
}
