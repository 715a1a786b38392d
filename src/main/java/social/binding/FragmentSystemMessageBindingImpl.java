/*
 * Binds the system-message list layout on top of RefreshListBindingBase. The constructor takes the
 * root StateLayout from slot 0 and the id-mapped refresh layout and recycler view from slots 1 and
 * 2, then invalidates. No variables are bound, so each rebind just zeroes the dirty flags.
 */
package social.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.COUIRecyclerView;

import com.ixlalor.community.common.ui.widget.StateLayout;
import com.ixlalor.community.social.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentSystemMessageBindingImpl extends RefreshListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // refresh_layout maps to slot 1 and recyclerView to slot 2. The root fills slot 0, so
        // mapBindings allocates 3 slots.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentSystemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSystemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go to the base as recycler view, refresh layout, state layout. The base then
        // exposes the state layout as mStateLayout.
        super(bindingComponent, root, 0
            , (COUIRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (StateLayout) bindings[0]
            );
        // Clears the root's marker tag before setRootTag records this binding on the root.
        this.mStateLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit and queues a rebind that will clear it.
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
        // Returns true for any id and keeps no value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 local fields were passed to the base, so no observable change can reach here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data. Resetting the flags is the whole rebind.
            this.dirtyFlags = 0;
        }
    }
    // -1 marks every binding as dirty until the first rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
