/*
 * Concrete binding for the empty-state layout, which has no variables and no observed fields. The
 * static viewIds table places three layout ids at slots 1–3 of the array filled by mapBindings,
 * with slot 0 as the root FrameLayout. The dirty flag only records that the first pass is pending,
 * and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.common.ui.R;

public class EmptyStateBinding extends EmptyStateBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ll_empty, 1);
        viewIds.put(R.id.empty_view, 2);
        viewIds.put(R.id.tv_go_explore, 3);
    }

    public EmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids in viewIds. includes is null because this layout
        // embeds no child bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 2 is the empty TextView, slot 1 the
        // container and slot 3 the explore TextView.
        super(bindingComponent, root, 0, (TextView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[3]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, because this class has no variable setters.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
