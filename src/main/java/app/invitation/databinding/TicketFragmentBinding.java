/*
 * Holds the views of a ticket layout as public final fields, among them the enter button, the
 * title, descriptions, usage and status texts, and a dashed line view. It also holds two bindable
 * values: a listener for the ticket's actions and the ticket data. A generated subclass fills the
 * texts from the ticket data and routes clicks to the listener.
 */
package app.invitation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIButton;

import app.invitation.InvitationListener;
import invite.InvitationInfo;

public abstract class TicketFragmentBinding extends ViewDataBinding {
    @NonNull
    public final COUIButton enterButton;

    @NonNull
    public final TextView ticketTitle;

    @NonNull
    public final TextView ticketDescriptions;

    @NonNull
    public final TextView ticketUsage;

    @NonNull
    public final View stubDashedLine;

    @NonNull
    public final TextView ticketStatus;

    @Bindable
    protected InvitationListener mInvitationListener;

    @Bindable
    protected InvitationInfo mTicketInfo;

    protected TicketFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            COUIButton enterButton, TextView ticketTitle, TextView ticketDescriptions,
            TextView ticketUsage, View stubDashedLine, TextView ticketStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enterButton = enterButton;
        this.ticketTitle = ticketTitle;
        this.ticketDescriptions = ticketDescriptions;
        this.ticketUsage = ticketUsage;
        this.stubDashedLine = stubDashedLine;
        this.ticketStatus = ticketStatus;
    }
}
