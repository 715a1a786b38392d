/*
 * Hand-written data binding for a user row: the constructor maps six views into fields, then
 * invalidateAll marks the binding dirty and asks for a rebind. setItem, or setVariable with
 * BR.item, stores the user and asks again; executeBindings then writes nickname, signature and
 * avatar and calls the subclass's bindClick. The dirty flag is only touched under the binding's
 * own lock.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.UserInfo;
import com.garberex.appcompat.widget.COUILoadingButton;
import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.widget.AvatarLayout;
import com.ixlalor.community.profile.R;

/** Base of the followers and following rows: avatar, nickname, bio and follow buttons of one user (`item`). */
abstract class UserItemBinding extends ViewDataBinding {
    /**
     * Slots 1 to 5 by id; the root ConstraintLayout takes slot 0 without an entry.
     */
    private static final SparseIntArray sViewsWithIds = ViewsBinding.ids(R.id.avatar_layout, 1, R.id.name, 2,
            R.id.signature, 3, R.id.button_follow, 4, R.id.button_unfollow, 5);
    public final ConstraintLayout rootLayout;
    public final AvatarLayout avatar;
    public final TextView name;
    public final TextView signature;
    public final COUILoadingButton buttonFollow;
    public final COUILoadingButton buttonUnfollow;
    protected UserInfo mItem;
    /**
     * Starts true, so the first binding pass fills the row even before an item is set.
     */
    private boolean dirty = true;

    protected UserItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] views = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        rootLayout = (ConstraintLayout) views[0];
        avatar = (AvatarLayout) views[1];
        name = (TextView) views[2];
        signature = (TextView) views[3];
        buttonFollow = (COUILoadingButton) views[4];
        buttonUnfollow = (COUILoadingButton) views[5];
        // Clears the root's tag before setRootTag records this binding on the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The binding adapter that opens the user's profile on a click of the row. */
    protected abstract void bindClick(ConstraintLayout layout, UserInfo user);

    public UserInfo getItem() {
        return mItem;
    }

    public void setItem(UserInfo item) {
        // The field is written before the dirty mark, so the rebind sees the new user.
        mItem = item;
        synchronized (this) {
            dirty = true;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable gets false, telling the caller it is not this binding's.
        if (variableId != BR.item) {
            return false;
        }
        setItem((UserInfo) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock makes a second pending pass return early, so each dirty
        // mark binds once.
        synchronized (this) {
            if (!dirty) {
                return;
            }
            dirty = false;
        }
        UserInfo item = mItem;
        // A null item clears both texts and passes null to the avatar.
        name.setText(item == null ? null : item.getNickname());
        signature.setText(item == null ? null : item.getSignature());
        avatar.bindUserInfo(item, null, null);
        // bindClick runs only with a user; with null the row keeps whatever listener it had.
        if (item != null) {
            bindClick(rootLayout, item);
        }
    }
}
