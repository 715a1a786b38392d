/*
 * Binds one system message to a clickable row. setMessage and setViewModel store their value,
 * raise a flag and request a rebind. executeBindings fills the title and subtitle from the message
 * and attaches a click callback on the first pass. A click calls back into onClick, which reads
 * the view model and message as they are at that moment and posts the message through the view
 * model.
 */
package social.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import chat.SystemMessage;

import com.ixlalor.community.social.viewmodel.SystemMessageViewModel;

import app.community.messages.BR;
import callback.ClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemSystemMessageBindingImpl extends ItemSystemMessageBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: the root, title and subtitle all carry binding tags, filling slots 0, 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    /**
     * Routes the row's clicks to onClick with source id 1.
     */
    private final android.view.View.OnClickListener mCallback1;

    public ItemSystemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSystemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the subtitle and slot 1 the title, passed in the base's parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first rebind, which attaches it, never reads a null
        // listener.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 view model, 0x2 message, 0x4 invalidate-all.
                dirtyFlags = 0x4L;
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
        // The message arrives under BR.data. Any other id, or any id not matched here, returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((SystemMessageViewModel) variable);
        }
        else if (BR.data == variableId) {
            setMessage((SystemMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SystemMessageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is outside both masks in executeBindings, so a view-model change alone
            // redraws nothing. The click handler reads the new value when it runs.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setMessage(SystemMessage message) {
        this.mMessage = message;
        synchronized(this) {
            // 0x2 passes the 0x6 mask, so the next rebind rewrites both texts and the subtitle's
            // visibility.
            dirtyFlags |= 0x2L;
        }
        // Observers are told of BR.message, even though the variable arrives under BR.data.
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so values set during the rebind keep
        // their bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence messageRelativeDateTime = null;
        java.lang.CharSequence messageContent = null;
        boolean messageIsRead = false;
        int messageIsReadViewVISIBLEViewGONE = 0;
        chat.SystemMessage message = mMessage;

        // Example: after the first pass, setMessage leaves flags at 0x2. The texts rebind, and 0x2
        // & 0x4 is 0, so the listener is not reattached.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null message both texts become null and isRead stays false, so the date
                // is hidden.
                if (message != null) {
                    messageRelativeDateTime = message.getRelativeDateTime();
                    messageContent = message.getContent();
                    messageIsRead = message.isRead();
                }
            // Notes the read branch in the local copy: 0x10 for read, 0x8 for unread.
            if((dirtyFlags & 0x6L) != 0) {
                if(messageIsRead) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // The date shows only on the first message of its day (read is set there). The
                // others use GONE, so the repeated date takes no space.
                messageIsReadViewVISIBLEViewGONE = ((messageIsRead) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both texts and the subtitle's visibility update together whenever the message or
        // invalidate-all bit is set.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, messageRelativeDateTime);
            TextViewBindingAdapter.setText(this.title, messageContent);
            this.subtitle.setVisibility(messageIsReadViewVISIBLEViewGONE);
        }
        // Only the invalidate-all pass attaches the listener. It stays on the root for the life of
        // the binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        SystemMessageViewModel viewModel = mViewModel;
        // Both values are read at click time, so the latest view model and message apply even
        // without a rebind in between.
        SystemMessage message = mMessage;
        boolean viewModelJavaLangObjectNull = false;



        // True when a view model is present. A click with none set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The message is passed as stored and may be null if none was set.
            viewModel.postSystemMessage(message);
        }
    }
    /**
     * invalidateAll in the constructor replaces this start value with 0x4.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
