package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_browser: a single FrameLayout that hosts the page fragment.
 */
public abstract class LayoutBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
