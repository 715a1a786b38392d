package social.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one conversation row: avatar, last message, nickname, unread badge and day-or-time stamp.
 * A click on the header opens the conversation through the view model.
 */
public class PostItemBinding extends FragmentSocialProfileBinding implements callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.view.View.OnClickListener mClickListener;

    /**
     * Slot count 6 covers bindings[0..5]. Every bound view carries an index in that range, so no
     * id table is needed.
     */
    public PostItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Argument order must match the bound view indexes: header is root slot 0, avatar 1,
     * statusText 2, infoText 3, countText 4, actionText 5. The local field count 1 reserves slot 0
     * for the unread-count observable.
     */
    private PostItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ixlalor.community.common.ui.widget.AvatarLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags mapBindings used to find each view, so the tag slot is free for other
        // use.
        this.avatar.setTag(null);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        this.header.setTag(null);
        this.infoText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new callback.ClickCallback(this, 1);
        // Invalidate all.
        invalidateAll();
    }

    /**
     * Returns false for ids this layout does not declare, so callers can tell the variable was not
     * taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.community.messages.BR.data == variableId) {
            setItem((chat.ChatConversation) variable);
        }
        else if (app.community.messages.BR.now == variableId) {
            setNow((java.lang.Long) variable);
        }
        else if (app.community.messages.BR.viewModel == variableId) {
            setViewModel((com.ixlalor.community.social.viewmodel.SocialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks every item-derived view as stale: text, avatar, stamp and badge.
     */
    public void setItem(@Nullable chat.ChatConversation Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.community.messages.BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reformats only the time stamp, because item-derived text does not depend on now.
     */
    public void setNow(long Now) {
        this.mNow = Now;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.community.messages.BR.now);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives no view. The click handler reads the view model at click time.
     */
    public void setViewModel(@Nullable com.ixlalor.community.social.viewmodel.SocialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.community.messages.BR.viewModel);
        super.requestRebind();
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

    /**
     * Resets to the full-refresh bit alone. Bits set before this are covered by it. The all-ones
     * start value is replaced here during construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the unread-count observable registered in executeBindings. No other field
     * is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1. Notifications for any other field id are
     * ignored.
     */
    private boolean onChangeObservable(androidx.databinding.ObservableInt Observable, int fieldId) {
        if (fieldId == app.community.messages.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads both fields once, so a concurrent setter cannot swap them between the null check and
     * the call. A null view model drops the click. A null item is passed on as is.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixlalor.community.social.viewmodel.SocialViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item
        chat.ChatConversation item = mItem;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openChatConversation(item);
        }
    }
    /**
     * Applies only the views whose inputs changed since the last pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        chat.ChatConversation item = mItem;
        // item.unreadCountObservable.get() > 0
        boolean itemUnreadCountBoolean = false;
        // item.lastMsg
        java.lang.String itemLastMsg = null;
        // item.commitUnreadCount() > 99
        boolean itemUnreadCountIntGreater99 = false;
        // item.getModifyTime()
        long itemJavaLangObjectModifyTimeLong = 0;
        // now
        long now = mNow;
        // item.unreadCountObservable.get()
        int itemUnreadCountObservableE = 0;
        // item.userInfo
        app.model.UserInfo itemUserInfo = null;
        // item.unreadCountObservable
        androidx.databinding.ObservableInt itemUnreadCountObservable = null;
        // item.commitUnreadCount()
        int itemUnreadCount = 0;
        // visibility of the unread count view
        int itemUnreadCountVisibility = 0;
        // item.userInfo != null ? item.userInfo.getNicknameOrEmpty() : null
        java.lang.String itemUserInfoJavaLangObjectItemUserInfoGetNicknameOrEmpty = null;
        // itemUnreadCountString
        java.lang.String itemUnreadCountString = null;
        // DateFormatter.instance.formatDayOrTime(item.modifyTime, now)
        java.lang.CharSequence dateFormatterInstanceFormatDayOrTimeItemModifyTimeNow = null;

        // 0x17 = observable 0x1 | item 0x2 | now 0x4 | full 0x10. A view-model-only change (0x8)
        // skips all reads.
        if((dirtyFlags & 0x17L) != 0) {
            // 0x16 = item | now | full. The modify time is needed whenever either input of the
            // stamp changes.
            if((dirtyFlags & 0x16L) != 0) {
                if(item != null) {
                    // read item.modifyTime
                    itemJavaLangObjectModifyTimeLong = item.getModifyTime();
                }
            }
            // 0x12 = item | full. A null item leaves text null and the count 0, which shows "0".
            if((dirtyFlags & 0x12L) != 0) {
                if(item != null) {
                    // read item.lastMsg
                    itemLastMsg = item.getLastMsg();
                    // read item.commitUnreadCount()
                    itemUnreadCount = item.commitUnreadCount();
                    // read item.userInfo
                    itemUserInfo = item.getUserInfo();
                }
                // read item.commitUnreadCount() > 99
                itemUnreadCountIntGreater99 = (itemUnreadCount) > (99);
                // Bits 0x40 and 0x20 pick the badge text below. The 0x20 branch formats the
                // number, and 0x40 leaves "99+".
                if((dirtyFlags & 0x12L) != 0) {
                    if(itemUnreadCountIntGreater99) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                if(itemUserInfo != null) {
                    // read item.userInfo.getNicknameOrEmpty()
                    itemUserInfoJavaLangObjectItemUserInfoGetNicknameOrEmpty = itemUserInfo.getNicknameOrEmpty();
                }
            }
            // 0x13 = observable | item | full. The observable is re-read on its own changes
            // without touching the other text.
            if((dirtyFlags & 0x13L) != 0) {
                if(item != null) {
                    // read item.unreadCountObservable
                    itemUnreadCountObservable = item.getUnreadCountObservable();
                }
                // Re-registers slot 0 against the current item's observable, so updates from an
                // earlier item stop dirtying this row. With no item, null is registered.
                updateRegistration(0, itemUnreadCountObservable);

                if(itemUnreadCountObservable != null) {
                    // read item.unreadCountObservable.get()
                    itemUnreadCountObservableE = itemUnreadCountObservable.get();
                }

                // read item.unreadCountObservable.get() > 0
                itemUnreadCountBoolean = (itemUnreadCountObservableE) > (0);
                // Badge visibility follows unreadCountObservable.get(), while the badge text
                // follows commitUnreadCount(). The two can differ.
                if((dirtyFlags & 0x13L) != 0) {
                        dirtyFlags |= itemUnreadCountBoolean ? 0x100L : 0x80L;
                }
                // Any positive count shows the badge. A zero or negative count removes it from
                // layout.
                itemUnreadCountVisibility = itemUnreadCountBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if((dirtyFlags & 0x16L) != 0) {
            dateFormatterInstanceFormatDayOrTimeItemModifyTimeNow = app.util.DateFormatter.INSTANCE.formatDayOrTime(itemJavaLangObjectModifyTimeLong, now);
        }
        // Runs only when the count is 99 or less, for example 42 gives "42".
        if((dirtyFlags & 0x20L) != 0) {
            itemUnreadCountString = java.lang.String.valueOf(itemUnreadCount);
        }
        // A count above 99 overwrites the text with "99+", so 150 shows "99+".
        if((dirtyFlags & 0x12L) != 0) {
            // read item.commitUnreadCount() > 99 ? "99+" : String.valueOf(item.commitUnreadCount())
            if(itemUnreadCountIntGreater99) {
                itemUnreadCountString = "99+";
            }
        }
        else {
            itemUnreadCountString = null;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            app.post.attachment.BindingAdapters.bindAvatarInfo(this.avatar, itemUserInfo, null, null);
            TextViewBindingAdapter.setText(this.statusText, itemLastMsg);
            TextViewBindingAdapter.setText(this.infoText, itemUserInfoJavaLangObjectItemUserInfoGetNicknameOrEmpty);
            TextViewBindingAdapter.setText(this.actionText, itemUnreadCountString);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.countText, dateFormatterInstanceFormatDayOrTimeItemModifyTimeNow);
        }
        // The click listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.header.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.actionText.setVisibility(itemUnreadCountVisibility);
        }
    }
    // dirty flags: 0x1 unread count observable, 0x2 item, 0x4 now, 0x8 viewModel, 0x10 invalidate all,
    // 0x20 / 0x40 unread count up to 99 / above 99, 0x80 / 0x100 unread count hidden / shown
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
