/*
 * Binding for layout_common_load_state: exposes its progress indicator and retry button, keeps the
 * paging LoadState in mState, and offers static inflate helpers. setState is left to the concrete
 * binding, which decides how the state drives the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixlalor.community.common.ui.R;

import androidx.paging.LoadState;

public abstract class LoadStateBaseBinding extends ViewDataBinding {
    protected LoadState mState;
    public final CircularProgressIndicator progressIndicator;
    public final Button retryButton;

    protected LoadStateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircularProgressIndicator progressIndicator
            , Button retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressIndicator = progressIndicator;
        this.retryButton = retryButton;
    }

    /**
     * Uses the default DataBindingComponent, so this is the form to call unless a specific
     * component is needed.
     */
    public static LoadStateBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadStateBaseBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns its binding; the result is cast to this
        // type by generic inference.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_load_state, root, attachToRoot, component);
    }

    public abstract void setState(LoadState state);
}
