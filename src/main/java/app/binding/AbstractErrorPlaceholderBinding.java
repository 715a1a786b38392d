/*
 * Base binding that pairs a nested error binding with a plain placeholder view. A caller reaches
 * the error layout's container, prompt and try-again views through errorLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractErrorPlaceholderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AbstractErrorBinding errorLayout;
    @NonNull
    public final View placeholder;

    protected AbstractErrorPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AbstractErrorBinding errorLayout
        , View placeholder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.placeholder = placeholder;
    }
}
