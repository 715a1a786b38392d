/*
 * Binds the invitation screen and relays its two variables into the binding of a ticket layout
 * held in a view stub. Setters store a value, set its dirty bit and request a rebind.
 * executeBindings passes changed values to the stub's binding with setVariable if the stub is
 * inflated, then runs that binding's pending work at once. A click on the ticket label reaches
 * onClick through a ClickListener and calls the current listener's openInviteRules. Bit 0x1 is the
 * ticket info, 0x2 the listener and 0x4 a full pass.
 */
package app.invitation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.ixlalor.community.invitation.BR;
import com.ixlalor.community.invitation.R;

import app.invitation.InvitationListener;
import callback.ClickListener;
import invite.InvitationInfo;

public class InvitationFragmentBindingImpl extends InvitationFragmentBinding implements ClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The stub is found by id into slot 1; slot 2, the ticket label, is found by its binding
        // tag.
        sViewsWithIds.put(R.id.ticket_stub, 1);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public InvitationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InvitationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[1])
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.ticketLabel.setTag(null);
        // Registers this binding with the proxy as the parent of the binding the stub produces
        // when inflated.
        this.ticketStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-pass bit 0x4 lies inside both the 0x5 and 0x6 masks, so the first pass
                // forwards both variables and also sets the click listener.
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
        if (BR.ticketInfo == variableId) {
            setTicketInfo((InvitationInfo) variable);
        }
        else if (BR.invitationListener == variableId) {
            setInvitationListener((InvitationListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvitationListener(@Nullable InvitationListener InvitationListener) {
        this.mInvitationListener = InvitationListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.invitationListener);
        super.requestRebind();
    }
    @Override
    public void setTicketInfo(@Nullable InvitationInfo TicketInfo) {
        this.mTicketInfo = TicketInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticketInfo);
        super.requestRebind();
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
        InvitationInfo ticketInfo = mTicketInfo;
        InvitationListener invitationListener = mInvitationListener;
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full pass; the callback reads mInvitationListener at click time, so
            // replacing the listener later needs no rebinding here.
            this.ticketLabel.setOnClickListener(mCallback2);
        }
        // Mask 0x6 means the listener changed or a full pass ran; if the stub is not inflated yet,
        // this pass does not forward the value.
        if ((dirtyFlags & 0x6L) != 0) {
        if(this.ticketStub.isInflated()) {
            this.ticketStub.getBinding().setVariable(BR.invitationListener, invitationListener);
        }
    }
        // Mask 0x5 covers a ticket info change or a full pass. Example: setTicketInfo alone sets
        // 0x1, and 0x1 & 0x5 is nonzero while 0x1 & 0x6 is zero, so only this block forwards.
        if ((dirtyFlags & 0x5L) != 0) {
        if(this.ticketStub.isInflated()) {
            this.ticketStub.getBinding().setVariable(BR.ticketInfo, ticketInfo);
        }
    }
        if(this.ticketStub.getBinding() != null) {
            // Runs the stub binding's pending bindings now rather than on its own schedule, so its
            // views match this pass.
            executeBindingsOn(this.ticketStub.getBinding());
        }
    }
    @Override
    public final void onClick(int id, View view) {
        // InvitationListener != null
        boolean InvitationListenerJavaLangObjectNull = false;
        // Reads the field at click time, and the id is not checked because this binding creates
        // only one callback; a null listener makes the click do nothing.
        InvitationListener InvitationListener = mInvitationListener;

        InvitationListenerJavaLangObjectNull = (InvitationListener) != (null);
        if (InvitationListenerJavaLangObjectNull) {
            InvitationListener.openInviteRules();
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
