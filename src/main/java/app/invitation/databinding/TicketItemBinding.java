/*
 * Holds the views of a ticket list item as public final fields: an enter button, a title, a dashed
 * line view and a descriptions text. Bindable listener and ticket data values sit alongside them.
 * Its generated subclass connects the enter button to the listener.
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

public abstract class TicketItemBinding extends ViewDataBinding {
    @NonNull
    public final COUIButton enterButton;

    @NonNull
    public final TextView ticketTitle;

    @NonNull
    public final View stubDashedLine;

    @NonNull
    public final TextView ticketDescriptions;

    @Bindable
    protected InvitationListener mInvitationListener;

    @Bindable
    protected InvitationInfo mTicketInfo;

    protected TicketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            COUIButton enterButton, TextView ticketTitle, View stubDashedLine,
            TextView ticketDescriptions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enterButton = enterButton;
        this.ticketTitle = ticketTitle;
        this.stubDashedLine = stubDashedLine;
        this.ticketDescriptions = ticketDescriptions;
    }
}
