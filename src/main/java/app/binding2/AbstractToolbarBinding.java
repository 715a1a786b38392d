/*
 * Base binding type for a layout with a toolbar and a frame container. It only keeps the two views
 * that a subclass's constructor passes in, after handing the component, root and observed-field
 * count to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;

public abstract class AbstractToolbarBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final COUIToolbar toolbar;

    protected AbstractToolbarBinding(Object _bindingComponent,
                                     View _root, int _localFieldCount, FrameLayout frameContainer, COUIToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
    }

}
