package social.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.community.messages.BR;
import app.model.AttachmentInfo;
import app.model.UserInfo;
import app.post.attachment.BindingAdapters;
import app.util.DateFormatter;
import callback.ClickCallback;
import chat.Message;
import com.ixlalor.community.common.ui.widget.AvatarLayout;
import com.ixlalor.community.social.viewmodel.MessageViewModel;

/**
 * Binds a comment row: content, sender avatar, relative time, and an attachment image shown only
 * for highlighted threads. Tapping the row hands the item to the view model.
 */
public class CommentItemBinding extends CommentItemBindingBase implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id alone; all 5 slots come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mOnClickListener;
    private long mDirtyFlags;

    public CommentItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private CommentItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (TextView) objArr[2], (ImageFilterView) objArr[4], (TextView) objArr[3], (AvatarLayout) objArr[1]);
        // The constructor's invalidateAll replaces this with 8.
        this.mDirtyFlags = -1;
        this.mRootLayout.setTag(null);
        this.mContentText.setTag(null);
        this.mAvatarImage.setTag(null);
        this.mTimeText.setTag(null);
        this.mAvatarLayout.setTag(null);
        setRootTag(view);
        this.mOnClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int i, View view) {
        MessageViewModel messageViewModel = this.mViewModel;
        Message message2 = this.mItem;
        // Only a missing view model suppresses the click; a null item is still passed on.
        if (messageViewModel != null) {
            messageViewModel.setMessageEntry(message2);
        }
    }

    public void setItem(Message message2) {
        this.mItem = message2;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        super.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        long j2 = this.mTime;
        Message message2 = this.mItem;
        int imageVisibility = 0;
        CharSequence timeText;
        String string;
        UserInfo senderInfo;
        AttachmentInfo attachmentInfo;
        // Flag bits: 1 time, 2 view model, 4 item, 8 full rebind.
        if ((j & 13) != 0) {
            // 12 = item bit 4 | full-rebind bit 8. Here the item is bit 4, unlike the thread
            // bindings where it is bit 1.
            long j3 = 12 & j;
            if (j3 != 0) {
                boolean isThreadHighlighted;
                if (message2 != null) {
                    string = message2.getTitle();
                    senderInfo = message2.getSenderInfo();
                    attachmentInfo = message2.getFirstItem();
                    isThreadHighlighted = message2.isThreadHighlighted();
                } else {
                    isThreadHighlighted = false;
                    string = null;
                    senderInfo = null;
                    attachmentInfo = null;
                }
                if (j3 != 0) {
                    j |= isThreadHighlighted ? 32 : 16;
                }
                if (!isThreadHighlighted) {
                    // 4 is View.INVISIBLE, so a non-highlighted row keeps the image's space.
                    // ThreadItemBinding uses GONE instead.
                    imageVisibility = 4;
                }
            } else {
                imageVisibility = 0;
                string = null;
                senderInfo = null;
                attachmentInfo = null;
            }
            // A null item formats time 0 against mTime.
            long createTime = message2 != null ? message2.getCreateTime() : 0L;
            timeText = DateFormatter.INSTANCE.formatRelativeDate(getRoot().getContext(), createTime, j2);
        } else {
            attachmentInfo = null;
            string = null;
            senderInfo = null;
            timeText = null;
        }
        // The listener is set only on a full rebind, since it reads mViewModel and mItem when
        // clicked.
        if ((8 & j) != 0) {
            this.mRootLayout.setOnClickListener(this.mOnClickListener);
        }
        // Only item or full-rebind changes reach these views; a time or view-model change leaves
        // them as they are.
        if ((j & 12) != 0) {
            TextViewBindingAdapter.setText(this.mContentText, string);
            this.mAvatarImage.setVisibility(imageVisibility);
            BindingAdapters.loadMedia(this.mAvatarImage, attachmentInfo, null, null, null);
            BindingAdapters.bindAvatarInfo(this.mAvatarLayout, senderInfo, null, null);
        }
        // 13 = time 1 | item 4 | full 8, because the text depends on both createTime and mTime.
        if ((j & 13) != 0) {
            TextViewBindingAdapter.setText(this.mTimeText, timeText);
        }
    }

    public void setTime(long j) {
        this.mTime = j;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    public void setViewModel(MessageViewModel messageViewModel) {
        this.mViewModel = messageViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        super.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            if (j != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (BR.now == i) {
            // The value is unboxed, so a null Long throws NullPointerException.
            setTime((Long) obj);
        } else if (BR.viewModel == i) {
            setViewModel((MessageViewModel) obj);
        } else if (BR.data == i) {
            setItem((Message) obj);
        } else {
            return false;
        }
        return true;
    }
}
