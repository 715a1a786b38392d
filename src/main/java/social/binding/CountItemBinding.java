/*
 * Data binding for a layout whose only bound view is one TextView. It has no variables, so binding
 * does nothing beyond clearing its dirty flag. mapBindings fills a one-slot array, and entry 0
 * becomes countView.
 */
package social.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CountItemBinding extends SingleTextBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public CountItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CountItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.countView.setTag(null);
        setRootTag(root);
        // Invalidate all.
        invalidateAll();
    }

    /**
     * Accepts every id and value, stores nothing, and reports the variable as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag under the lock, which keeps hasPendingBindings false until
     * invalidateAll sets the flag again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used. The field starts as all ones, so a pending
                // binding is reported before the first executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
