/*
 * Binds the navigation host layout. The constructor takes the root ConstraintLayout from slot 0
 * and the container view, found by id, from slot 1, then requests a first rebind. There are no
 * variables or expressions, so a rebind only clears the dirty flag.
 */
package social.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixlalor.community.social.R;

public class FragmentNavHostBindingImpl extends FragmentNavHostBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container view is found by its id and placed in slot 1. mapBindings is sized 2 to
        // hold it and the root.
        sViewsWithIds.put(R.id.nested_nav_host_fragment_social, 1);
    }
    private final ConstraintLayout mboundView0;

    public FragmentNavHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentNavHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's marker tag once the binding has captured the root, before setRootTag
        // links the binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit here. requestRebind schedules executeBindings, which
                // sets the flags back to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and keeps nothing, since the layout has no variables to
        // assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the base, there is nothing observed and this always
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value lasts only until the constructor body calls invalidateAll, which
     * sets it to 0x1.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
