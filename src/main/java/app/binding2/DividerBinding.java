/*
 * Abstract base for a divider layout that exposes the divider view and keeps the visible flag that
 * a subclass's setVisible stores and binds from.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DividerBinding extends ViewDataBinding {

    protected boolean visible;
    @NonNull
    public final View dividerView;

    protected DividerBinding(Object _bindingComponent,
                             View _root, int _localFieldCount, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
    }

}
