/*
 * Base binding for a post row with a name, an avatar image, a time and content text. It holds the
 * five views as final references that a subclass constructor passes in. It keeps post and
 * viewState fields for a subclass to bind, and leaves setPost to the subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAvatarPostBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final com.ixlalor.community.common.ui.widget.AvatarLayout avatar;
    @NonNull
    public final android.widget.TextView contentView;
    // variables
    protected app.model.CircleArticle post;
    protected app.explore.ExploreCallbacks viewState;

    /**
     * The base ViewDataBinding takes the binding component, the root view and the count of
     * observed local fields. The views are stored only after that call.
     */
    protected AbstractAvatarPostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nameView
        , android.widget.ImageView avatarImage
        , android.widget.TextView timeView
        , com.ixlalor.community.common.ui.widget.AvatarLayout avatar
        , android.widget.TextView contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.avatarImage = avatarImage;
        this.timeView = timeView;
        this.avatar = avatar;
        this.contentView = contentView;
    }
    public abstract void setPost(@Nullable app.model.CircleArticle Post);
}
