/*
 * Holds the five views of a comment row and the three binding variables (item, time and view
 * model). The subclass setters write these variables, and its executeBindings and onClick read
 * them. None of them is guarded by a lock here.
 */
package social.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import chat.Message;
import com.ixlalor.community.common.ui.widget.AvatarLayout;
import com.ixlalor.community.social.viewmodel.MessageViewModel;

public abstract class CommentItemBindingBase extends ViewDataBinding {
    public final AvatarLayout mAvatarLayout;
    public final TextView mContentText;
    protected Message mItem;
    public final TextView mTimeText;
    protected long mTime;
    protected MessageViewModel mViewModel;
    public final ConstraintLayout mRootLayout;
    public final ImageFilterView mAvatarImage;

    /**
     * The subclass passes 0 for the local field count, together with the views taken from its
     * mapped slots.
     */
    protected CommentItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView contentText, ImageFilterView avatarImage, TextView timeText, AvatarLayout avatarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRootLayout = rootLayout;
        this.mContentText = contentText;
        this.mAvatarImage = avatarImage;
        this.mTimeText = timeText;
        this.mAvatarLayout = avatarLayout;
    }
}
