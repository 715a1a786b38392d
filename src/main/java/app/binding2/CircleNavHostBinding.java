/*
 * Binds a ConstraintLayout root holding a FragmentContainerView, with no variables and no observed
 * fields. The constructor maps two slots, stores the root, clears its tag and calls invalidateAll.
 * The pass that follows only clears the dirty flag and never touches a view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixlalor.community.circle.R;

public class CircleNavHostBinding extends FragmentContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The container view carries no binding, so it is found by this id and placed at slot 1;
        // the root takes slot 0.
        sViewsWithIds.put(R.id.nested_nav_host_fragment_circle, 1);
    }

    private final ConstraintLayout navHostContainer;
    private long mDirtyFlags = -1;

    public CircleNavHostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CircleNavHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[1]
        );
        this.navHostContainer = (ConstraintLayout) bindings[0];
        this.navHostContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variables exist here; every id is reported as set and the value is not stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag ends the pass, and hasPendingBindings turns false from here on
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
