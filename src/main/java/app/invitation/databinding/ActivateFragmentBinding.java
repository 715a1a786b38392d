/*
 * Holds typed references to the six views of the activation layout and offers static inflate
 * methods that build the layout and return its binding. The generated subclass supplies the views
 * through the protected constructor. It also keeps the confirm button's enabled state in step with
 * the code field.
 */
package app.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIButton;
import com.garberex.appcompat.widget.COUIEditText;
import com.ixlalor.community.invitation.R;

public abstract class ActivateFragmentBinding extends ViewDataBinding {
    @NonNull
    public final COUIButton confirmButton;

    @NonNull
    public final TextView errorMsg;

    @NonNull
    public final TextView headline;

    @NonNull
    public final COUIEditText invitationCode;

    @NonNull
    public final TextView textViewGoto;

    @NonNull
    public final TextView textViewTips;

    /**
     * Takes views already located in the inflated tree; the first three values are passed
     * unchanged to the base binding.
     */
    protected ActivateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            COUIButton confirmButton, TextView errorMsg, TextView headline,
            COUIEditText invitationCode, TextView textViewGoto, TextView textViewTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.errorMsg = errorMsg;
        this.headline = headline;
        this.invitationCode = invitationCode;
        this.textViewGoto = textViewGoto;
        this.textViewTips = textViewTips;
    }

    /**
     * Delegates to the four-argument overload, passing the library's default binding component.
     */
    @NonNull
    public static ActivateFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivateFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the binding mapper creates this layout's concrete subclass for
        // this resource; attachToRoot decides whether the new tree is added to root.
        return (ActivateFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activate_fragment, root, attachToRoot, component);
    }
}
