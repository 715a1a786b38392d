/*
 * Binds the refreshable list layout. The constructor pulls the root StateLayout from slot 0 and
 * the id-mapped refresh layout and recycler view from slots 1 and 2. It then schedules a first
 * rebind. That rebind, and any later one, reads no data and only resets the flag word to zero.
 */
package social.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.COUIRecyclerView;

import com.ixlalor.community.common.ui.widget.StateLayout;
import com.ixlalor.community.social.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentRecyclerRefreshBindingImpl extends FragmentRecyclerRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to bindings-array slots: refresh_layout is 1 and recyclerView is 2. Slot 0 is
        // taken by the root, which is why mapBindings is sized 3.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentRecyclerRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRecyclerRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (COUIRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (StateLayout) bindings[0]
            );
        // The root's marker tag is cleared before setRootTag stores this binding on the root view.
        this.stateLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single invalidate-all bit. requestRebind then queues executeBindings,
                // which clears it.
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
        boolean variableSet = true;
            // Every variable id is reported as accepted, and the value is dropped.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, because 0 local fields reach the base, so this never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated. Zeroing the flags is what makes hasPendingBindings return false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll overwrites this start value with 0x1 before the instance is
     * returned.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
