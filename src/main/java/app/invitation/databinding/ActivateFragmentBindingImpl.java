/*
 * Keeps the activation screen's confirm button enabled only while the invitation code field holds
 * text. The first full binding pass installs a text watcher on the field. On every edit that
 * watcher sets dirty bit 0x1 and requests a rebind. The rebind pass then reads the field's current
 * text and sets the button's enabled state. Dirty bits are read and cleared under the instance
 * lock, so a bit set during a pass is kept for the next one.
 */
package app.invitation.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIButton;
import com.garberex.appcompat.widget.COUIEditText;
import com.ixlalor.community.invitation.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivateFragmentBindingImpl extends ActivateFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.headline, 2);
        sViewsWithIds.put(R.id.invitation_code, 3);
        sViewsWithIds.put(R.id.error_msg, 4);
        sViewsWithIds.put(R.id.textViewTips, 5);
        sViewsWithIds.put(R.id.textViewGoto, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // marks the invitation code text as changed so the button state is rebound
    private InverseBindingListener etandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Bit 0x1 alone is enough for executeBindings to re-read the text, since it tests mask
            // 0x3, and it does not reinstall the watcher, which needs bit 0x2.
            synchronized (ActivateFragmentBindingImpl.this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
        }
    };

    public ActivateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of seven slots, in the order the
        // private constructor below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (COUIButton) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (COUIEditText) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Clears the binding tags left on the tagged views now that they are mapped; setRootTag
        // then links the root view back to this binding.
        this.confirmButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the first pass as a full one so the watcher is installed and the button state is
        // computed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; the full-pass bit 0x2 lies inside the 0x3 mask, so
                // every bound value is recomputed anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a change arriving during this pass sets
        // a fresh bit and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelInvitationCodeLength = false;
        Editable viewModelInvitationCode = null;
            if ((dirtyFlags & 0x3L) != 0) {
                viewModelInvitationCode = invitationCode.getText();
                // enabled only when the entered code is not empty
                if (((viewModelInvitationCode != null) ? viewModelInvitationCode.length() : 0) > (0)) {
                    // Example: with the text "AB" the length 2 is above 0, so the button is
                    // enabled; with a null or empty text the length counts as 0 and the button is
                    // disabled.
                    viewModelInvitationCodeLength = true;
                }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setEnabled(viewModelInvitationCodeLength);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full pass, so the watcher is attached once rather than on every edit;
            // the three null arguments leave the before, on and after callbacks unset, so only the
            // change listener fires.
            TextViewBindingAdapter.setTextWatcher(this.invitationCode, null, null, null, etandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invitationCode text
        flag 1 (0x2L): null
    flag mapping end*/
}
