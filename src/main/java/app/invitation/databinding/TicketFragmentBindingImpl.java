/*
 * Shows one invitation ticket: its code, a usage line built from used and total counts, and two
 * click targets. setTicketInfo and setInvitationListener store their value, set bits 0x2 and 0x1,
 * and request a rebind. executeBindings recomputes the texts when bit 0x2 or the full-pass bit 0x4
 * is set, and attaches the click callbacks only on a full pass. Clicks reach onClick with id 1 for
 * the enter button and id 2 for the title, and each calls the listener held at that moment.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.invitation.InvitationListener;
import callback.ClickListener;
import invite.InvitationInfo;

public class TicketFragmentBindingImpl extends TicketFragmentBinding implements ClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Descriptions and the dashed line are found by id into slots 5 and 6; slots 1 to 4, the
        // status, usage, enter button and title, are found by binding tags.
        sViewsWithIds.put(R.id.descriptions, 5);
        sViewsWithIds.put(R.id.stubDashedLine, 6);
    }
    // views
    @NonNull
    private final TicketLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public TicketFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TicketFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (COUIButton) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (View) bindings[6]
            , (TextView) bindings[1]
            );
        this.enterButton.setTag(null);
        this.ticketTitle.setTag(null);
        this.ticketUsage.setTag(null);
        this.mboundView0 = (TicketLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ticketStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-pass bit is set; it lies inside the 0x6 mask, so the first pass
                // both sets the texts and attaches the listeners.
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
        // Returns true only for the two ids this layout declares, which lets a parent binding
        // forward both values here.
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
            // Bit 0x1 is in no mask that executeBindings tests, so a new listener updates no
            // views; onClick picks it up from the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.invitationListener);
        super.requestRebind();
    }
    public void setTicketInfo(@Nullable InvitationInfo TicketInfo) {
        this.mTicketInfo = TicketInfo;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebuild the code and usage texts from the stored ticket.
            mDirtyFlags |= 0x2L;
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
        java.lang.String ticketInfoCode = null;
        int ticketInfoUsedTime = 0;
        int ticketInfoTotalTimes = 0;
        java.lang.String javaLangStringTicketInfoUsedTimeTicketInfoTotalTimes = null;

        // A null ticketInfo leaves the code null and both counts at 0, so the usage string is
        // still formatted, with 0 and 0. Example: a used time of 2 and total times of 5 give the
        // nova_community_usage_qty string formatted with 2 then 5.
        if ((dirtyFlags & 0x6L) != 0) {
                if (ticketInfo != null) {
                    // read ticketInfo.totalTimes
                    ticketInfoTotalTimes = ticketInfo.getTotalTimes();
                    // read ticketInfo.usedTime
                    ticketInfoUsedTime = ticketInfo.getUsedTime();
                    // read ticketInfo.code
                    ticketInfoCode = ticketInfo.getCode();
                }
                // usage text from ticketInfo.usedTime and ticketInfo.totalTimes
                javaLangStringTicketInfoUsedTimeTicketInfoTotalTimes = this.ticketStatus.getResources().getString(R.string.nova_community_usage_qty, ticketInfoUsedTime, ticketInfoTotalTimes);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once, on the full pass; the callbacks stay valid across later rebinds
            // because they call back into this binding's onClick.
            this.enterButton.setOnClickListener(mCallback3);
            this.ticketTitle.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The usage view receives the ticket code, and the status view receives the formatted
            // counts; both are written together on the same bits.
            TextViewBindingAdapter.setText(this.ticketUsage, ticketInfoCode);
            TextViewBindingAdapter.setText(this.ticketStatus, javaLangStringTicketInfoUsedTimeTicketInfoTotalTimes);
        }
    }
    @Override
    public final void onClick(int id, View view) {
        // Each case reads the listener field when the click happens and does nothing if it is
        // null; an id other than 1 or 2 falls through the switch with no effect.
        switch(id) {
            case 1: {
                // InvitationListener != null
                boolean InvitationListenerJavaLangObjectNull = false;
                InvitationListener InvitationListener = mInvitationListener;

                InvitationListenerJavaLangObjectNull = (InvitationListener) != (null);
                if (InvitationListenerJavaLangObjectNull) {
                    InvitationListener.shareInvitation();
                }
                break;
            }
            case 2: {
                // InvitationListener != null
                boolean InvitationListenerJavaLangObjectNull = false;
                InvitationListener InvitationListener = mInvitationListener;

                InvitationListenerJavaLangObjectNull = (InvitationListener) != (null);
                if (InvitationListenerJavaLangObjectNull) {
                    InvitationListener.openInvitedRecords();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invitationListener
        flag 1 (0x2L): ticketInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
