/*
 * Binds the report-types layout, which exposes only its recycler view. It has no variables and
 * observes nothing, so each pass only clears the dirty mask. The constructor fills two slots, root
 * and list, clears the root tag and schedules one pass through invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.community.common.ui.R;

public class FragmentCommonReportTypesBinding extends ReportTypesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the recycler view. Slot 0 is the root.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    private long mDirtyFlags = -1L;

    public FragmentCommonReportTypesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentCommonReportTypesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is a single bit, 1, so hasPendingBindings stays true until the next pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written here. Clearing the mask just ends the pending state.
            mDirtyFlags = 0L;
        }
    }
}
