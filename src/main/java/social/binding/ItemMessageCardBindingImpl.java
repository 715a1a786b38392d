/*
 * Binds one chat message item to a card row. setProfile stores the item, marks flag 0x1 and
 * requests a rebind. executeBindings then copies the flags under the lock and, if the item or
 * invalidate-all bit is set, pulls user info, message, time text and show-name from the item. It
 * pushes them into the avatar and the two text views. Flags and the item are shared between the
 * setter and the rebind, and the flags are only read and written under the instance lock.
 */
package social.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import chat.ChatMessage;
import chat.ChatMessageItem;

import com.ixlalor.community.common.ui.widget.AvatarLayout;
import com.ixlalor.community.social.R;

import app.community.messages.BR;
import app.model.UserInfo;
import app.post.attachment.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemMessageCardBindingImpl extends ItemMessageCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the container lacks a binding tag, so it is mapped by id to slot 4. The root and
        // the three tagged views take slots 0 to 3, for 5 slots in all.
        sViewsWithIds.put(R.id.message_content, 4);
    }
    private final LinearLayout mboundView0;

    public ItemMessageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMessageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 3 is the name text, 4 the container, 1 the description and 2 the avatar,
        // passed in the base's parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[1]
            , (AvatarLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tags on the tagged views once they are captured. The container, found
        // by id, keeps its tag.
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.description.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is invalidate-all and 0x1 is the profile. Mask 0x3 in executeBindings runs
                // on either.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.item is handled. Other ids leave the binding unchanged and return false.
        if (BR.item == variableId) {
            // A value that is not a ChatMessageItem throws ClassCastException here.
            setProfile((ChatMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The flag is raised under the lock after the field is written, so a rebind that sees 0x1 also
     * reads the new item. Observers of BR.profile are notified, then a rebind is queued.
     */
    public void setProfile(ChatMessageItem profile) {
        this.mProfile = profile;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags in one locked step, so a setProfile arriving mid-rebind
        // leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String profileDataMessage = null;
        int profileShowNameAvatarLayoutVISIBLEAvatarLayoutINVISIBLE = 0;
        int profileTimeTextNullViewGONEViewVISIBLE = 0;
        UserInfo profileUserInfo = null;
        ChatMessageItem profile = mProfile;
        boolean profileShowName = false;
        java.lang.String profileTimeText = null;
        ChatMessage profileData = null;
        boolean profileTimeTextNull = false;

        // Example: right after construction with an item set, the flags are 0x2|0x1 = 0x3, so the
        // values are read and every view is written.
        if ((dirtyFlags & 0x3L) != 0) {


                    // A null item leaves user info, data and time text null and showName false.
                    // The avatar then turns invisible and the description is hidden.
                    if(profile != null) {
                        profileUserInfo = profile.getUserInfo();
                        profileData = profile.getData();
                        profileTimeText = profile.getTimeText();
                        profileShowName = profile.isShowName();
                    }
                // Records the branch taken (0x20 for show, 0x10 for hide) in the local flag copy
                // only.
                if((dirtyFlags & 0x3L) != 0) {
                    if(profileShowName) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                profileTimeTextNull = (profileTimeText) == (null);
                // showName false gives INVISIBLE rather than GONE, so the avatar keeps its layout
                // space.
                profileShowNameAvatarLayoutVISIBLEAvatarLayoutINVISIBLE = ((profileShowName) ? (AvatarLayout.VISIBLE) : (AvatarLayout.INVISIBLE));

            if((dirtyFlags & 0x3L) != 0) {
                if(profileTimeTextNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                if (profileData != null) {
                    profileDataMessage = profileData.getMessage();
                }
                // Null time text gives GONE. Any non-null text, empty included, keeps the
                // description VISIBLE.
                profileTimeTextNullViewGONEViewVISIBLE = ((profileTimeTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The same mask guards the writes, so a pass with neither bit set changes no view.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.description, profileTimeText);
            this.description.setVisibility(profileTimeTextNullViewGONEViewVISIBLE);
            this.avatar.setVisibility(profileShowNameAvatarLayoutVISIBLEAvatarLayoutINVISIBLE);
            // The avatar gets the item's user info, which is null when the item is null, and two
            // null extra arguments.
            BindingAdapters.bindAvatarInfo(this.avatar, profileUserInfo, null, null);
            // The name view shows the message text of the item's data. It is null when the item or
            // its data is null.
            TextViewBindingAdapter.setText(this.name, profileDataMessage);
        }
    }
    /**
     * The constructor's invalidateAll narrows this start value to 0x2 before any rebind runs.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
