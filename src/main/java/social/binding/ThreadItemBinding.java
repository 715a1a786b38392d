/*
 * Binds one thread row to a Message, a reference time and a MessageViewModel. Setters set bits 1,
 * 2 or 4 under synchronized(this) and request a rebind. executeBindings then snapshots and clears
 * the bits and refreshes only the views they cover. The row shows the message content and title in
 * two text views, the sender's avatar info, the first attachment in an image view removed from
 * layout unless the thread is highlighted, and a relative date. Clicking the root layout passes
 * the item to setMessageEntry.
 */
package social.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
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
import com.ixlalor.community.social.R;
import com.ixlalor.community.social.viewmodel.MessageViewModel;

public class ThreadItemBinding extends ThreadItemBindingBase implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mOnClickListener;
    private long mDirtyFlags = -1L;

    static {
        // The barrier is mapped by its id into slot 6, the slot the constructor casts to Barrier.
        sViewsWithIds.put(R.id.barrierHeader, 6);
    }

    public ThreadItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // There are seven slots: 0 root ConstraintLayout, 1 avatar layout, 2 name text, 3 time
        // text, 4 title text, 5 image and 6 barrier.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ThreadItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (Barrier) bindings[6], (TextView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[2], (ImageFilterView) bindings[5], (TextView) bindings[3], (AvatarLayout) bindings[1]);
        this.mTitleText.setTag(null);
        this.mRootLayout.setTag(null);
        this.mNameText.setTag(null);
        this.mAvatarImage.setTag(null);
        this.mTimeText.setTag(null);
        this.mAvatarLayout.setTag(null);
        setRootTag(root);
        this.mOnClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        MessageViewModel messageViewModel = this.viewModel;
        Message message = this.item;
        // A missing view model drops the click, while a null item is passed on; both fields are
        // read at click time.
        if (messageViewModel != null) {
            messageViewModel.setMessageEntry(message);
        }
    }

    public void setItem(Message message) {
        this.item = message;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.data feeds setItem and BR.now feeds setTime. A null passed for BR.now fails when
        // unboxed, and unknown ids return false.
        if (BR.data == variableId) {
            setItem((Message) variable);
        } else if (BR.now == variableId) {
            setTime((Long) variable);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((MessageViewModel) variable);
        }
        return true;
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
            // during the bind leaves a new bit and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Message message = this.item;
        long timeValue = time;
        int imageVisibility = 0;
        CharSequence timeText;
        String itemContent;
        String itemTitle;
        UserInfo senderInfo;
        AttachmentInfo attachmentInfo;
        // Flag bits: 1 item, 2 time, 4 view model, 8 full rebind.
        if ((11 & dirtyFlags) != 0) {
            // Only the item and full-rebind bits (mask 9) re-read the message.
            long itemFlags = 9 & dirtyFlags;
            if (itemFlags != 0) {
                boolean isThreadHighlighted;
                if (message != null) {
                    itemTitle = message.getTitle();
                    itemContent = message.getContent();
                    isThreadHighlighted = message.isThreadHighlighted();
                    senderInfo = message.getSenderInfo();
                    attachmentInfo = message.getFirstItem();
                } else {
                    isThreadHighlighted = false;
                    itemTitle = null;
                    itemContent = null;
                    senderInfo = null;
                    attachmentInfo = null;
                }
                if (itemFlags != 0) {
                    dirtyFlags |= isThreadHighlighted ? 32 : 16;
                }
                if (!isThreadHighlighted) {
                    // Highlighted threads keep 0, View.VISIBLE.
                    imageVisibility = View.GONE;
                }
            } else {
                // On a time-only change these defaults never reach the views, because the block
                // below needs bit 1 or 8.
                imageVisibility = 0;
                itemTitle = null;
                itemContent = null;
                senderInfo = null;
                attachmentInfo = null;
            }
            // For example, setTime(t) alone gives flags 2, which passes 11 but not 9, so only the
            // date text is rebuilt. A null item gives create time 0.
            long createTime = message != null ? message.getCreateTime() : 0L;
            timeText = DateFormatter.INSTANCE.formatRelativeDate(getRoot().getContext(), createTime, timeValue);
        } else {
            itemTitle = null;
            itemContent = null;
            attachmentInfo = null;
            senderInfo = null;
            timeText = null;
        }
        if ((dirtyFlags & 9) != 0) {
            // The content goes into mTitleText and the title into mNameText. The attachment is
            // loaded even when the image is GONE.
            TextViewBindingAdapter.setText(this.mTitleText, itemContent);
            TextViewBindingAdapter.setText(this.mNameText, itemTitle);
            this.mAvatarImage.setVisibility(imageVisibility);
            BindingAdapters.loadMedia(this.mAvatarImage, attachmentInfo, null, null, null);
            BindingAdapters.bindAvatarInfo(this.mAvatarLayout, senderInfo, null, null);
        }
        if ((8 & dirtyFlags) != 0) {
            this.mRootLayout.setOnClickListener(this.mOnClickListener);
        }
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.mTimeText, timeText);
        }
    }

    public void setTime(long time) {
        this.time = time;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        super.notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    public void setViewModel(MessageViewModel messageViewModel) {
        // Bit 4 matches no mask in executeBindings; it only keeps hasPendingBindings true until
        // the next bind.
        this.viewModel = messageViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        super.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, because 8 passes every mask executeBindings
            // tests (11, 9 and 8).
            this.mDirtyFlags = 8;
        }
        super.requestRebind();
    }
}
