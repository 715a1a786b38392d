/*
 * Binds one article entry to a row: an avatar, a relative time, an author nickname, and a click on
 * the whole row that reports the article and its position. Each setter records its variable, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock, then refreshes only the views whose inputs changed. Listener and position are
 * read only when a click arrives, so their bits update no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.post.attachment.BindingAdapters;
import callback.ClickHandler;
import app.explore.ExploreCallbacks;
import app.model.CircleArticle;
import app.model.UserInfo;
import app.util.DateFormatter;

import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.widget.AvatarLayout;

public class AvatarItemBinding extends AvatarItemBaseBinding implements ClickHandler.Listener {

    /**
     * Both are null because this layout maps no views by id and includes no other layouts.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to the setup bit 0x8
     * before the first pass.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener;

    public AvatarItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of view slots: 0 is the root, 1 the avatar, and 2 and 3 the text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AvatarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed as avatarLayout, slot 3 as nameView and slot 2 as infoView, in the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (AvatarLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.avatarLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.infoView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Sets only the setup bit, so the first pass attaches clickListener to the root layout
        // even if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0x8 setup bit right after construction.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variables are matched by their BR id, and an unknown id returns false so the caller
        // knows it was not handled. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.listener == variableId) {
            setListener((ExploreCallbacks) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.item == variableId) {
            setItem((CircleArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        ExploreCallbacks listener = mListener;
        // position
        java.lang.Integer position = mPosition;
        // item
        CircleArticle item = mItem;
        // listener != null
        boolean listenerJavaLangObjectNull = (listener) != (null);

        // Without a listener the click is ignored. item and position are passed even when null, so
        // onArticleClick may receive nulls.
        if (listenerJavaLangObjectNull) {
            listener.onArticleClick(item, position);
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are read and zeroed under the lock. A setter that runs during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        CircleArticle item = mItem;
        UserInfo itemUserInfo = null;
        java.lang.CharSequence itemFormatRelativeShort = null;
        java.lang.String itemUserInfoNickname = null;

        // 0xc covers an item change (0x4) and the setup pass (0x8). With no item, the dateline
        // stays 0 and userInfo stays null, so the time is formatted from 0 and the nickname is
        // null.
        if ((dirtyFlags & 0xcL) != 0) {
            long itemDateline = 0L;
            if (item != null) {
                itemDateline = item.getDateline();
                itemUserInfo = item.getUserInfo();
            }
            itemFormatRelativeShort = DateFormatter.INSTANCE.formatRelativeShort(getRoot().getContext(), itemDateline);
            itemUserInfoNickname = itemUserInfo != null ? itemUserInfo.getNickname() : null;
        }
        // setup view
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindAvatarInfo(this.avatarLayout, itemUserInfo, null, null);
            // nameView shows the relative date and infoView shows the nickname.
            TextViewBindingAdapter.setText(this.nameView, itemFormatRelativeShort);
            TextViewBindingAdapter.setText(this.infoView, itemUserInfoNickname);
        }
        // Only the setup pass attaches the listener. onClick reads the current fields on every
        // tap, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            // view callbacks
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setListener(ExploreCallbacks Listener) {
            // The value is stored before its bit is set, so the pass or click that follows reads
            // the new value.
            this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setPosition(java.lang.Integer Position) {
            this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setItem(CircleArticle Item) {
            this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): Listener
        flag 1 (0x2L): Position
        flag 2 (0x4L): Item
        flag 3 (0x8L): null
    flag mapping end*/
}
