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

/**
 * Holds the views and variables of a thread row. The fields time, viewModel and item are written
 * by the subclass setters.
 */
public abstract class ThreadItemBindingBase extends ViewDataBinding {
    public final TextView mTitleText;
    protected long time;
    protected MessageViewModel viewModel;
    protected Message item;
    /**
     * The barrier is found by id only; no binding expression refers to it.
     */
    public final Barrier mBarrier;
    public final TextView mNameText;
    public final ConstraintLayout mRootLayout;
    public final ImageFilterView mAvatarImage;
    public final TextView mTimeText;
    public final AvatarLayout mAvatarLayout;

    protected ThreadItemBindingBase(Object obj, View view, int i, Barrier barrier, TextView titleView, ConstraintLayout constraintLayout, TextView textView, ImageFilterView imageFilterView, TextView textView2, AvatarLayout avatarLayout) {
        super(obj, view, i);
        this.mBarrier = barrier;
        this.mTitleText = titleView;
        this.mRootLayout = constraintLayout;
        this.mNameText = textView;
        this.mAvatarImage = imageFilterView;
        this.mTimeText = textView2;
        this.mAvatarLayout = avatarLayout;
    }
}
