/*
 * Binds one comment row to a Message, a reference time and a MessageViewModel. Each setter stores
 * its value, sets a dirty bit inside synchronized(this) and requests a rebind. executeBindings
 * then snapshots and clears the bits and refreshes only the views those bits cover. The row shows
 * the message title, the sender's avatar info, the first attachment (kept in layout but invisible
 * unless the thread is highlighted) and a relative date built from the create time and the
 * reference time. A click on the root layout passes the item to setMessageEntry.
 */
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

public class CommentItemBinding extends CommentItemBindingBase implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * One listener serves the whole row; it is built in the constructor and attached to the root
     * layout on each full rebind.
     */
    private final View.OnClickListener mOnClickListener;
    private long mDirtyFlags;

    public CommentItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 root, 1 avatar layout, 2 content text, 3 time text and 4 image. A view of
        // another type in a slot fails here with ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (ImageFilterView) bindings[4], (TextView) bindings[3], (AvatarLayout) bindings[1]);
        this.mDirtyFlags = -1;
        this.mRootLayout.setTag(null);
        this.mContentText.setTag(null);
        this.mAvatarImage.setTag(null);
        this.mTimeText.setTag(null);
        this.mAvatarLayout.setTag(null);
        setRootTag(root);
        this.mOnClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        MessageViewModel messageViewModel = this.mViewModel;
        Message message = this.mItem;
        // A click with no view model set is dropped, while a null item is passed on as is; both
        // fields are read at click time.
        if (messageViewModel != null) {
            messageViewModel.setMessageEntry(message);
        }
    }

    public void setItem(Message message) {
        this.mItem = message;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        super.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are snapshotted and cleared together under the lock, so a setter that runs
            // during this bind sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        long timeValue = this.mTime;
        Message message = this.mItem;
        int imageVisibility = 0;
        CharSequence timeText;
        String itemTitle;
        UserInfo senderInfo;
        AttachmentInfo attachmentInfo;
        // Flag bits: 1 time, 2 view model, 4 item, 8 full rebind.
        if ((dirtyFlags & 13) != 0) {
            // Mask 12 covers the item bit and the full-rebind bit, which are the only changes that
            // re-read the message.
            long itemFlags = 12 & dirtyFlags;
            if (itemFlags != 0) {
                boolean isThreadHighlighted;
                if (message != null) {
                    itemTitle = message.getTitle();
                    senderInfo = message.getSenderInfo();
                    attachmentInfo = message.getFirstItem();
                    isThreadHighlighted = message.isThreadHighlighted();
                } else {
                    isThreadHighlighted = false;
                    itemTitle = null;
                    senderInfo = null;
                    attachmentInfo = null;
                }
                if (itemFlags != 0) {
                    dirtyFlags |= isThreadHighlighted ? 32 : 16;
                }
                if (!isThreadHighlighted) {
                    // INVISIBLE, so a non-highlighted row keeps the image's space.
                    // ThreadItemBinding uses GONE instead.
                    imageVisibility = View.INVISIBLE;
                }
            } else {
                // On a time-only change these defaults are never applied, because the view block
                // below also needs bit 4 or 8.
                imageVisibility = 0;
                itemTitle = null;
                senderInfo = null;
                attachmentInfo = null;
            }
            // A null item gives createTime 0. For example, setTime(t) alone yields flags 1, so
            // only this date text is rebuilt and the views in the next block keep their values.
            long createTime = message != null ? message.getCreateTime() : 0L;
            timeText = DateFormatter.INSTANCE.formatRelativeDate(getRoot().getContext(), createTime, timeValue);
        } else {
            attachmentInfo = null;
            itemTitle = null;
            senderInfo = null;
            timeText = null;
        }
        if ((8 & dirtyFlags) != 0) {
            this.mRootLayout.setOnClickListener(this.mOnClickListener);
        }
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.mContentText, itemTitle);
            this.mAvatarImage.setVisibility(imageVisibility);
            BindingAdapters.loadMedia(this.mAvatarImage, attachmentInfo, null, null, null);
            BindingAdapters.bindAvatarInfo(this.mAvatarLayout, senderInfo, null, null);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.mTimeText, timeText);
        }
    }

    public void setTime(long time) {
        this.mTime = time;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    /**
     * Bit 2 passes none of the view masks in executeBindings; the view model matters only when
     * onClick reads it.
     */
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
            long dirtyFlags = this.mDirtyFlags;
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, because bit 8 passes every mask
            // executeBindings tests (13, 12 and 8) and so covers the other bits.
            this.mDirtyFlags = 8;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.now feeds setTime and BR.data feeds setItem. Unboxing a null Long here throws
        // NullPointerException.
        if (BR.now == variableId) {
            setTime((Long) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((MessageViewModel) variable);
        } else if (BR.data == variableId) {
            setItem((Message) variable);
        } else {
            return false;
        }
        return true;
    }
}
