/*
 * Abstract base for a binding with no views or variables of its own; it only forwards construction
 * to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {

    protected EmptyBinding(Object _bindingComponent,
                           View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
