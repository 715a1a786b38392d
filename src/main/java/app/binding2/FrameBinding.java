/*
 * Abstract base for a layout binding that exposes just one FrameLayout container. The container is
 * stored from the constructor after ViewDataBinding receives the component, root and
 * observed-field count.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;

    protected FrameBinding(Object _bindingComponent,
                           View _root, int _localFieldCount, FrameLayout frameContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
    }

}
