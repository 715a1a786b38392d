/*
 * Base binding for an empty-state layout that exposes a title text view and its frame container.
 * It keeps no variables, so a subclass only has to wire these two views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractEmptyBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.FrameLayout container;

    protected AbstractEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.container = container;
    }
}
