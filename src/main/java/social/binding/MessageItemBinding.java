/*
 * Connects a message row layout to three variables: the message item, the current time and a view
 * model. Setters record a dirty bit and request a rebind. executeBindings later takes a copy of
 * the bits, clears them, reads the item's sender and creation time, and updates only the views
 * whose inputs changed. The follow, unfollow and barrier views are found by id and passed to the
 * base class, but they are never bound here.
 */
package social.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.community.social.R;

/**
 * Binds a message row: the sender's name and avatar and a creation time relative to now.
 */
public class MessageItemBinding extends MessageItemBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots in the bindings array: barrier to 4, unfollow button to 5 and
     * follow button to 6. Slots 0 to 3 are the root, name, time and avatar views that the
     * constructor casts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 4);
        sViewsWithIds.put(R.id.button_unfollow, 5);
        sViewsWithIds.put(R.id.button_follow, 6);
    }

    public MessageItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.garberex.appcompat.widget.COUILoadingButton) bindings[6]
            , (com.garberex.appcompat.widget.COUILoadingButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.ixlalor.community.common.ui.widget.AvatarLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        this.avatarLayout.setTag(null);
        setRootTag(root);
        // Invalidate all.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The data id routes to setItem, but setItem's change notification uses the item id. A
        // null value for now fails when the Long is unboxed for setNow.
        if (app.community.messages.BR.now == variableId) {
            setNow((java.lang.Long) variable);
        }
        else if (app.community.messages.BR.viewModel == variableId) {
            setViewModel((com.ixlalor.community.social.viewmodel.MessageViewModel) variable);
        }
        else if (app.community.messages.BR.data == variableId) {
            setItem((chat.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable chat.Message Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.community.messages.BR.item);
        super.requestRebind();
    }
    public void setNow(long Now) {
        this.mNow = Now;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.community.messages.BR.now);
        super.requestRebind();
    }
    /**
     * Only stores the view model. It sets no dirty bit and requests no rebind, so setting it alone
     * leaves the views unchanged.
     */
    public void setViewModel(@Nullable com.ixlalor.community.social.viewmodel.MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs while the views are
        // being updated then sets fresh bits and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // now
        long now = mNow;
        // item.senderInfo
        app.model.UserInfo itemSenderInfo = null;
        // item
        chat.Message item = mItem;
        // DateFormatter.instance.formatRelativeDate(context, item.createTime, now)
        java.lang.CharSequence dateFormatterInstanceFormatRelativeDateContextItemCreateTimeNow = null;
        // item.title
        java.lang.String itemTitle = null;
        // item != null ? item.createTime : 0
        long itemJavaLangObjectCreateTimeLong = 0;

        // 0xd covers now, item and invalidate-all, and 0xc covers item and invalidate-all. After
        // only setNow the flags are 0x1, so this block recomputes the relative time but skips
        // reading the title and sender, and only timeView is updated.
        if((dirtyFlags & 0xdL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.senderInfo
                    itemSenderInfo = item.getSenderInfo();
                }
            }
            // With a null item the creation time stays 0 and is still formatted against now.
            if(item != null) {
                // read item.createTime
                itemJavaLangObjectCreateTimeLong = item.getCreateTime();
            }
            dateFormatterInstanceFormatRelativeDateContextItemCreateTimeNow = app.util.DateFormatter.INSTANCE.formatRelativeDate(getRoot().getContext(), itemJavaLangObjectCreateTimeLong, now);
        }
        // A null item or sender leaves the name text null and passes a null sender to
        // bindAvatarInfo.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, itemSenderInfo != null ? itemSenderInfo.getNickname() : null);
            app.post.attachment.BindingAdapters.bindAvatarInfo(this.avatarLayout, itemSenderInfo, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.timeView, dateFormatterInstanceFormatRelativeDateContextItemCreateTimeNow);
        }
    }
    // dirty flags: 0x1 now, 0x4 item, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
