/*
 * Concrete binding for the select dialog layout, with no variables and no observed fields.
 * Construction maps three views (root, toolbar, recycler view), clears the root's tag and calls
 * invalidateAll to request a rebind. executeBindings only zeroes the dirty flags, so the first
 * pass leaves hasPendingBindings returning false.
 */
package app.publisher.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.COUIRecyclerView;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.publisher.R;

public class SelectDialogBindingImpl extends SelectDialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so the binding reports pending work until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // R.id.toolbar_select_circle maps to slot 1 and R.id.rv_select_dialog to slot 2; slot 0 is
        // the root LinearLayout.
        sparseIntArray.put(R.id.toolbar_select_circle, 1);
        sViewsWithIds.put(R.id.rv_select_dialog, 2);
    }

    public SelectDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SelectDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // These slot indices must match the SparseIntArray above, or the casts fail.
        super(bindingComponent, root, 0, (COUIRecyclerView) bindings[2], (COUIToolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Any variable id is accepted and ignored, and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound; clearing the flags is the whole pass.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
