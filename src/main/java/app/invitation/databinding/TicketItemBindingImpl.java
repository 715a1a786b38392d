/*
 * Binds a ticket list item so that tapping its enter button opens the invited records through the
 * current listener. setInvitationListener stores the listener, sets bit 0x2 and requests a rebind.
 * The rebind pass, though, acts only on the full-pass bit 0x4, which attaches the click callback
 * once. onClick reads the listener field at click time, so a listener set later still takes
 * effect.
 */
package app.invitation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIButton;
import com.ixlalor.community.invitation.BR;
import com.ixlalor.community.invitation.R;
import com.ixlalor.community.invitation.widget.TicketLayout;

import app.invitation.InvitationListener;
import callback.ClickListener;
import invite.InvitationInfo;

public class TicketItemBindingImpl extends TicketItemBinding implements ClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Title, descriptions and dashed line are found by id into slots 2 to 4; slot 1, the enter
        // button, is found by its binding tag.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.descriptions, 3);
        sViewsWithIds.put(R.id.stubDashedLine, 4);
    }
    // views
    @NonNull
    private final TicketLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public TicketItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, enter button, title, descriptions and dashed line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TicketItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (COUIButton) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[4]
            , (TextView) bindings[3]
            );
        this.enterButton.setTag(null);
        this.mboundView0 = (TicketLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones start value, so the first pass runs only the
                // full-pass work.
                mDirtyFlags = 0x4L;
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
        // Any id other than these two returns false, telling the caller the variable is not used
        // by this layout.
        if (BR.invitationListener == variableId) {
            setInvitationListener((InvitationListener) variable);
        }
        else if (BR.ticketInfo == variableId) {
            setTicketInfo((InvitationInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInvitationListener(@Nullable InvitationListener InvitationListener) {
        this.mInvitationListener = InvitationListener;
        synchronized(this) {
            // executeBindings does not test bit 0x2, so this rebind updates no views; the new
            // listener is used on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.invitationListener);
        super.requestRebind();
    }

    public void setTicketInfo(@Nullable InvitationInfo TicketInfo) {
        this.mTicketInfo = TicketInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full pass attaches the listener, since the callback object stays the same across
        // rebinds.
        if ((dirtyFlags & 0x4L) != 0) {
            this.enterButton.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onClick(int id, View view) {
        // InvitationListener != null
        boolean InvitationListenerJavaLangObjectNull = false;
        // A null listener makes the tap do nothing.
        InvitationListener InvitationListener = mInvitationListener;

        InvitationListenerJavaLangObjectNull = (InvitationListener) != (null);
        if (InvitationListenerJavaLangObjectNull) {
            InvitationListener.openInvitedRecords();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticketInfo
        flag 1 (0x2L): invitationListener
        flag 2 (0x4L): null
    flag mapping end*/
}
