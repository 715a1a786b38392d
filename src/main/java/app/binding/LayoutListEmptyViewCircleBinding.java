/*
 * Abstract base for the circle empty-view layout that holds its nine views and an int state. A
 * subclass implements setState and decides how each view reacts to it. The two static inflate
 * methods produce that subclass through the data binding framework. The first uses the default
 * binding component and the second takes one explicitly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixlalor.community.common.ui.R;

/**
 * Base binding for layout_list_empty_view_circle: one view per list state (0 empty, 1, 2 loading,
 * 3 error with retry, 4 signed out). StateViewBinding does the binding.
 */
public abstract class LayoutListEmptyViewCircleBinding extends ViewDataBinding {
    public final TextView state1View;
    public final TextView state0View;
    public final CircularProgressIndicator loadingView;
    public final TextView noLoginView;
    public final TextView state3View;
    public final TextView retryView;
    public final TextView textView;
    public final TextView tvGoLogin;
    public final LinearLayout state4View;

    /**
     * Written only by the subclass's setState, and getState returns whatever value was last stored
     * there.
     */
    protected int state;

    /**
     * The views arrive already resolved from the subclass's mapBindings result, and
     * _localFieldCount is passed straight through to ViewDataBinding.
     */
    protected LayoutListEmptyViewCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView state1View, TextView state0View, CircularProgressIndicator loadingView,
            TextView noLoginView, TextView state3View, TextView retryView, TextView textView,
            TextView tvGoLogin, LinearLayout state4View) {
        super(_bindingComponent, _root, _localFieldCount);
        this.state1View = state1View;
        this.state0View = state0View;
        this.loadingView = loadingView;
        this.noLoginView = noLoginView;
        this.state3View = state3View;
        this.retryView = retryView;
        this.textView = textView;
        this.tvGoLogin = tvGoLogin;
        this.state4View = state4View;
    }

    public int getState() {
        return state;
    }

    public abstract void setState(int state);

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    public static LayoutListEmptyViewCircleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutListEmptyViewCircleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding generated for it, which the
        // framework creates as this class's implementation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_list_empty_view_circle, root, attachToRoot, component);
    }
}
