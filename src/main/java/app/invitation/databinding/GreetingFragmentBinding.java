/*
 * Declares the greeting screen's binding. The four views of the greeting layout are public final
 * fields. A bindable greeting state value is turned by the subclass into the title and greeting
 * text. Callers get an instance from the static inflate methods and then hand it the state through
 * setGreetingState.
 */
package app.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIButton;
import com.ixlalor.community.invitation.R;

import app.model.JoinCharts;

public abstract class GreetingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final COUIButton enterButton;

    @NonNull
    public final ImageView illustration;

    @NonNull
    public final TextView textViewGreetingText;

    @NonNull
    public final TextView textViewTitle;

    @Bindable
    protected JoinCharts mGreetingState;

    protected GreetingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            COUIButton enterButton, ImageView illustration, TextView textViewGreetingText,
            TextView textViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enterButton = enterButton;
        this.illustration = illustration;
        this.textViewGreetingText = textViewGreetingText;
        this.textViewTitle = textViewTitle;
    }

    /**
     * Implementations store the value and schedule a rebind; null is accepted and passed on as is.
     */
    public abstract void setGreetingState(@Nullable JoinCharts greetingState);

    @NonNull
    public static GreetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GreetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the greeting layout resource and casts to this type, which the binding mapper
        // creates for that layout.
        return (GreetingFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.greeting_fragment, root, attachToRoot, component);
    }
}
