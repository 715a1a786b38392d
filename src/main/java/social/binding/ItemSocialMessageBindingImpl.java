/*
 * Binds a chat message item to a social message row. setProfile saves the item, raises flag 0x1
 * and asks for a rebind. When the item or invalidate-all bit is present, executeBindings reads the
 * item's user info, message data, time text and show-name flag, then sets text, visibility and
 * avatar data on the row. The item and the flags are shared between setter and rebind, and the
 * flags change only under the instance lock.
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

public class ItemSocialMessageBindingImpl extends ItemSocialMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The avatar container has no binding tag and is found by id, landing in slot 4. The root
        // and the three tagged views take slots 0 to 3.
        sViewsWithIds.put(R.id.message_content, 4);
    }
    private final LinearLayout mboundView0;

    public ItemSocialMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSocialMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base as name (3), avatar container (4), description (1) and avatar (2).
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[1]
            , (AvatarLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tags from the root and the three tagged views now that they are held.
        // The container was found by id and keeps its tag.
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
                // Bit 0x2 means invalidate-all and 0x1 means a new profile. The rebind code tests
                // both at once with 0x3.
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
        // Any id other than BR.item is ignored and returns false.
        if (BR.item == variableId) {
            // Casting a value of another type throws ClassCastException.
            setProfile((ChatMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes the field before raising 0x1 under the lock, so the rebind that clears the bit reads
     * this item. BR.profile observers are told before the rebind is queued.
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
        // Takes the flags and zeroes them in one locked step, so a profile set during this rebind
        // keeps its bit for the next one.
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

        // Example: a second setProfile after the first rebind leaves flags at 0x1, which passes
        // the 0x3 mask, so all views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {


                    // With a null item every value keeps its default: null texts, null user info
                    // and showName false.
                    if(profile != null) {
                        profileUserInfo = profile.getUserInfo();
                        profileData = profile.getData();
                        profileTimeText = profile.getTimeText();
                        profileShowName = profile.isShowName();
                    }
                // Marks 0x20 or 0x10 for the show-name branch, in the local copy only.
                if((dirtyFlags & 0x3L) != 0) {
                    if(profileShowName) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                profileTimeTextNull = (profileTimeText) == (null);
                // Hiding uses INVISIBLE, so the avatar still takes up its space in the row.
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
                // Only a null time text hides the description with GONE. An empty string still
                // shows it.
                profileTimeTextNullViewGONEViewVISIBLE = ((profileTimeTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Writes happen only when 0x1 or 0x2 is set, matching the read block above.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.description, profileTimeText);
            this.description.setVisibility(profileTimeTextNullViewGONEViewVISIBLE);
            this.avatar.setVisibility(profileShowNameAvatarLayoutVISIBLEAvatarLayoutINVISIBLE);
            // Passes the item's user info, or null for a null item, with two null extra arguments.
            BindingAdapters.bindAvatarInfo(this.avatar, profileUserInfo, null, null);
            // The name view receives the message text from the item's data, not a user name, and
            // gets null when either is missing.
            TextViewBindingAdapter.setText(this.name, profileDataMessage);
        }
    }
    /**
     * Narrowed to 0x2 by the constructor's invalidateAll before the first rebind.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
