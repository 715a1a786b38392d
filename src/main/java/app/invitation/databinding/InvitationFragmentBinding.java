/*
 * Declares the invitation screen's binding: a ticket label, a proxy for a view stub that holds the
 * ticket layout, and two bindable values. One value is a listener for user actions and the other
 * is the ticket data. The subclass forwards both values into the stub's own binding once the stub
 * is inflated. The static inflate methods build the layout.
 */
package app.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.ixlalor.community.invitation.R;

import app.invitation.InvitationListener;
import invite.InvitationInfo;

public abstract class InvitationFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView ticketLabel;

    /**
     * Wraps a ViewStub, so the ticket views exist only after the stub is inflated; before that the
     * proxy has no binding to return.
     */
    @NonNull
    public final ViewStubProxy ticketStub;

    @Bindable
    protected InvitationListener mInvitationListener;

    @Bindable
    protected InvitationInfo mTicketInfo;

    protected InvitationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView ticketLabel, ViewStubProxy ticketStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ticketLabel = ticketLabel;
        this.ticketStub = ticketStub;
    }

    public abstract void setInvitationListener(@Nullable InvitationListener invitationListener);

    /**
     * Implementations hand the value on to the inflated stub's binding under the ticketInfo BR id.
     */
    public abstract void setTicketInfo(@Nullable InvitationInfo ticketInfo);

    @NonNull
    public static InvitationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InvitationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (InvitationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.invitation_fragment, root, attachToRoot, component);
    }
}
