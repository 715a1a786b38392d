/*
 * Holds the seven views of a thread row and the item, time and view-model variables. The subclass
 * setters write these variables, and its executeBindings and onClick read them. They are plain
 * protected fields; the subclass guards only its dirty bits with a lock.
 */
package social.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import chat.Message;
import com.ixlalor.community.common.ui.widget.AvatarLayout;
import com.ixlalor.community.social.viewmodel.MessageViewModel;

public abstract class ThreadItemBindingBase extends ViewDataBinding {
    public final TextView mTitleText;
    protected long time;
    protected MessageViewModel viewModel;
    protected Message item;
    public final Barrier mBarrier;
    public final TextView mNameText;
    public final ConstraintLayout mRootLayout;
    public final ImageFilterView mAvatarImage;
    public final TextView mTimeText;
    public final AvatarLayout mAvatarLayout;

    /**
     * The subclass passes 0 for the local field count, together with the views taken from its
     * mapped slot array.
     */
    protected ThreadItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, TextView titleText, ConstraintLayout rootLayout, TextView nameText, ImageFilterView avatarImage, TextView timeText, AvatarLayout avatarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBarrier = barrier;
        this.mTitleText = titleText;
        this.mRootLayout = rootLayout;
        this.mNameText = nameText;
        this.mAvatarImage = avatarImage;
        this.mTimeText = timeText;
        this.mAvatarLayout = avatarLayout;
    }
}
