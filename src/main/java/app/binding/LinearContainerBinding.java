/*
 * Binding for a layout whose only mapped view is the root LinearLayout, with no variables or
 * observed fields, built on the empty SimpleBaseBinding. The dirty flag starts at -1,
 * invalidateAll resets it to 1 and requests a rebind, and executeBindings only clears it. After
 * the first pass, hasPendingBindings therefore returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearContainerBinding extends SimpleBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public LinearContainerBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, the root. Both includes and viewIds are null, so nothing besides the root is
        // looked up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    private LinearContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing it, since this class has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
