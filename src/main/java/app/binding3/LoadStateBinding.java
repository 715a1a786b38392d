/*
 * Binding base for a load-state row with a progress bar and a retry text view. The static helpers
 * attach a binding to a view that is already inflated.
 */
package app.binding3;

import com.oplus.microfiche.R;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class LoadStateBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView retryButton;

    protected LoadStateBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    public static LoadStateBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadStateBinding bindViewWithComponent(@NonNull View root, @Nullable Object component) {
        // Binds against the item_load_state layout; the cast expects the binding returned for that
        // layout to be a LoadStateBinding.
        return (LoadStateBinding) ViewDataBinding.bind(component, root, R.layout.item_load_state);
    }
}
