/*
 * Abstract base holding the seven state views and the current state. A subclass's setState stores
 * the value in mState and maps it to view visibility. getState reads mState back, and inflate
 * creates the implementation through the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.common.ui.R;

/**
 * Binding for layout_state_layout, the state views of StateLayout: 0 error, 1 empty, 2 loading,
 * 4 content, 5 no network, 6 signed out.
 */
public abstract class StateLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final LinearLayout failedLayout;
    @NonNull
    public final TextView failedText;
    @NonNull
    public final TextView retryView;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final LinearLayout noLoginView;
    @NonNull
    public final TextView tvGoLogin;

    /**
     * Set only through the subclass's setState, so it holds the last value passed there.
     */
    protected int mState;

    protected StateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView emptyView, LinearLayout failedLayout, TextView failedText, TextView retryView,
            ProgressBar loadingView, LinearLayout noLoginView, TextView tvGoLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.failedLayout = failedLayout;
        this.failedText = failedText;
        this.retryView = retryView;
        this.loadingView = loadingView;
        this.noLoginView = noLoginView;
        this.tvGoLogin = tvGoLogin;
    }

    public abstract void setState(int state);

    public int getState() {
        return mState;
    }

    @NonNull
    public static StateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Always uses DataBindingUtil's default component. No overload here takes a custom
        // component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_state_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
