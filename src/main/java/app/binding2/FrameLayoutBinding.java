/*
 * Binding for a layout made of a single FrameLayout root, which is handed to FrameBinding as
 * frameContainer. No variables or observables are bound, so the dirty-flag cycle only marks a
 * pending rebind and then clears it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FrameLayoutBinding extends FrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FrameLayoutBinding(@NonNull androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View root) {
        // One slot: the FrameLayout root at index 0, which is also the container view.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FrameLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // The container's tag is cleared before setRootTag attaches this binding to the root view.
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
