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

/**
 * Binds a thread row: content, title, sender avatar and relative time. The attachment image is
 * shown only for highlighted threads. Tapping the row hands the item to the view model.
 */
public class ThreadItemBinding extends ThreadItemBindingBase implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mOnClickListener;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.barrierHeader, 6);
    }

    public ThreadItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // There are 7 slots: tagged views at 0–5 and the barrier at 6.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ThreadItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (Barrier) objArr[6], (TextView) objArr[4], (ConstraintLayout) objArr[0], (TextView) objArr[2], (ImageFilterView) objArr[5], (TextView) objArr[3], (AvatarLayout) objArr[1]);
        this.mTitleText.setTag(null);
        this.mRootLayout.setTag(null);
        this.mNameText.setTag(null);
        this.mAvatarImage.setTag(null);
        this.mTimeText.setTag(null);
        this.mAvatarLayout.setTag(null);
        setRootTag(view);
        this.mOnClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int i, View view) {
        MessageViewModel messageViewModel = this.viewModel;
        Message message2 = this.item;
        // Only a missing view model suppresses the click; a null item is still passed on.
        if (messageViewModel != null) {
            messageViewModel.setMessageEntry(message2);
        }
    }

    public void setItem(Message message2) {
        this.item = message2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (BR.data == i) {
            setItem((Message) obj);
        } else if (BR.now == i) {
            setTime((Long) obj);
        } else if (BR.viewModel != i) {
            return false;
        } else {
            setViewModel((MessageViewModel) obj);
        }
        return true;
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
            this.mDirtyFlags = 0;
        }
        Message message2 = this.item;
        long j2 = time;
        int fromResource = 0;
        CharSequence timeText;
        String string;
        String str;
        UserInfo senderInfo;
        AttachmentInfo attachmentInfo;
        // Flag bits: 1 item, 2 time, 4 view model, 8 full rebind.
        if ((11 & j) != 0) {
            // 9 = item bit 1 | full-rebind bit 8.
            long j3 = 9 & j;
            if (j3 != 0) {
                boolean isThreadHighlighted;
                if (message2 != null) {
                    str = message2.getTitle();
                    string = message2.getContent();
                    isThreadHighlighted = message2.isThreadHighlighted();
                    senderInfo = message2.getSenderInfo();
                    attachmentInfo = message2.getFirstItem();
                } else {
                    isThreadHighlighted = false;
                    str = null;
                    string = null;
                    senderInfo = null;
                    attachmentInfo = null;
                }
                if (j3 != 0) {
                    j |= isThreadHighlighted ? 32 : 16;
                }
                if (!isThreadHighlighted) {
                    // 8 is View.GONE. Highlighted threads keep 0, View.VISIBLE.
                    fromResource = 8;
                }
            } else {
                fromResource = 0;
                str = null;
                string = null;
                senderInfo = null;
                attachmentInfo = null;
            }
            // A null item formats time 0 against the reference time.
            long createTime = message2 != null ? message2.getCreateTime() : 0L;
            timeText = DateFormatter.INSTANCE.formatRelativeDate(getRoot().getContext(), createTime, j2);
        } else {
            str = null;
            string = null;
            attachmentInfo = null;
            senderInfo = null;
            timeText = null;
        }
        // mTitleText receives the content and mNameText receives the title.
        if ((j & 9) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, string);
            TextViewBindingAdapter.setText(this.mNameText, str);
            this.mAvatarImage.setVisibility(fromResource);
            BindingAdapters.loadMedia(this.mAvatarImage, attachmentInfo, null, null, null);
            BindingAdapters.bindAvatarInfo(this.mAvatarLayout, senderInfo, null, null);
        }
        // The listener is set only on a full rebind; it reads viewModel and item when clicked.
        if ((8 & j) != 0) {
            this.mRootLayout.setOnClickListener(this.mOnClickListener);
        }
        // 11 = item 1 | time 2 | full 8, because the text depends on both createTime and time.
        if ((j & 11) != 0) {
            TextViewBindingAdapter.setText(this.mTimeText, timeText);
        }
    }

    public void setTime(long j) {
        this.time = j;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        super.notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    public void setViewModel(MessageViewModel messageViewModel) {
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
            // Bit 8 satisfies the 9 and 11 masks, so every view section is rebound.
            this.mDirtyFlags = 8;
        }
        super.requestRebind();
    }
}
