/*
 * Abstract base exposing a frame container and a toolbar as public final fields, with no
 * variables; the constructor forwards to ViewDataBinding and stores both views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final com.garberex.appcompat.widget.toolbar.COUIToolbar toolbar;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , com.garberex.appcompat.widget.toolbar.COUIToolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }

}
