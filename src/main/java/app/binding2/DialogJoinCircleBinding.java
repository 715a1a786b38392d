/*
 * Declares the binding type for the layout dialog_join_circle_layout, holding its reason input,
 * tips text and toolbar as public final views that the concrete binding fills.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIEditText;
import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.circle.R;

public abstract class DialogJoinCircleBinding extends ViewDataBinding {
    public final COUIEditText joinReason;

    public final TextView limitTips;

    public final COUIToolbar toolbar;

    protected DialogJoinCircleBinding(Object _bindingComponent, View _root, int _localFieldCount, COUIEditText joinReason, TextView limitTips, COUIToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.joinReason = joinReason;
        this.limitTips = limitTips;
        this.toolbar = toolbar;
    }

    public static DialogJoinCircleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component from DataBindingUtil, so callers need not supply
        // one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogJoinCircleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // inflateInternal inflates the layout and returns its generated binding, typed by this
        // method's return type; attachToParent decides whether the view is added to parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_join_circle_layout, parent, attachToParent, component);
    }
}
