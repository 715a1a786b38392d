/*
 * Base for the message row binding. It holds final references to the seven views of the layout and
 * protected fields for the item, view model and time variables, which the subclass sets and reads
 * during binding. getItem is the only public accessor for those variables.
 */
package social.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.Message;
import com.ixlalor.community.social.viewmodel.MessageViewModel;

public abstract class MessageItemBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final com.garberex.appcompat.widget.COUILoadingButton followButton;
    @NonNull
    public final com.garberex.appcompat.widget.COUILoadingButton unfollowButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final com.ixlalor.community.common.ui.widget.AvatarLayout avatarLayout;
    // variables
    protected Message mItem;
    protected MessageViewModel mViewModel;
    /**
     * A primitive long, so the time is 0 until setNow is called.
     */
    protected long mNow;

    /**
     * The parameter order decides which bindings slot becomes each view. The subclass passes slot
     * 6 as followButton and slot 5 as unfollowButton, which matches its id map.
     */
    protected MessageItemBindingBase(
            @Nullable Object bindingComponent,
            @NonNull View root, int localFieldCount,
            @NonNull androidx.constraintlayout.widget.Barrier barrier,
            @NonNull com.garberex.appcompat.widget.COUILoadingButton followButton,
            @NonNull com.garberex.appcompat.widget.COUILoadingButton unfollowButton,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @NonNull android.widget.TextView nameView,
            @NonNull android.widget.TextView timeView,
            @NonNull com.ixlalor.community.common.ui.widget.AvatarLayout avatarLayout
    ) {
        // localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);

        this.barrier = barrier;
        this.followButton = followButton;
        this.unfollowButton = unfollowButton;
        this.rootLayout = rootLayout;
        this.nameView = nameView;
        this.timeView = timeView;
        this.avatarLayout = avatarLayout;
    }

    @Nullable
    public Message getItem() {
        return mItem;
    }
}
