/*
 * Binds a layout whose root FrameLayout holds a refresh layout and a list, both found by id. It
 * carries no variables, so binding only clears the dirty flag, and all behaviour lives in the
 * views themselves.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.community.circle.R;
import com.ixlalor.community.circle.ui.widget.HomeRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CircleListBinding extends CircleHomeBinding {

    private static final IncludedLayouts CLASS_BINDINGS;
    private static final SparseIntArray VIEW_IDS;
    static {
        CLASS_BINDINGS = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.refreshLayout, 1);
        VIEW_IDS.put(R.id.list, 2);
    }
    // views
    private final FrameLayout root;

    public CircleListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, found by its tag, and 1 (refreshLayout) and 2 (list) come
        // from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, CLASS_BINDINGS, VIEW_IDS));
    }
    private CircleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (HomeRecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts every variable id and stores nothing, since this binding holds no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the bit set by invalidateAll, so hasPendingBindings turns false after the
        // first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
