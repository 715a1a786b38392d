/*
 * Binds the stateful refresh list layout. The constructor casts slot 0 to the root StateLayout and
 * slots 1 and 2, found by id, to the refresh layout and recycler view. It then invalidates the
 * binding. Each later rebind reads nothing and only zeroes the flags, so the layout has no data to
 * keep in step.
 */
package social.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.COUIRecyclerView;

import com.ixlalor.community.common.ui.widget.StateLayout;
import com.ixlalor.community.social.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentStateRefreshBindingImpl extends FragmentStateRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without a binding tag are located by id: refresh_layout lands in slot 1 and
        // recyclerView in slot 2. The root uses slot 0, giving the array size 3.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentStateRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentStateRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (COUIRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (StateLayout) bindings[0]
            );
        // Drops the marker tag from the root now that the binding holds it. setRootTag then ties
        // the binding to the root view.
        this.stateLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a pending rebind. requestRebind queues executeBindings, and that
                // clears the bit.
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
        // Accepts any variable id with true but does not store the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the base tracks 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, so hasPendingBindings reports false until the next
            // invalidation.
            this.dirtyFlags = 0;
        }
    }
    /**
     * Replaced by 0x1 in the constructor through invalidateAll, right after the super constructor
     * has run.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
