/*
 * Abstract binding base adding only a nullable Integer count for subclasses; it maps no views
 * itself.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewIdBinding extends ViewDataBinding {
    protected Integer count;

    protected ViewIdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
