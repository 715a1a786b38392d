/*
 * Binds a load-more footer that holds a loading view and an included load-failure layout but has
 * no variables of its own. Its work is to keep the included failure binding in step: invalidation,
 * pending checks, the lifecycle owner and each rebind pass are forwarded to it. A full change
 * reported by that child marks this binding dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

public class LayoutListLoadMoreBindingImpl extends AbstractErrorPlaceholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // There are three slots: the FrameLayout root at 0, the loading view found by id at 1, and
        // the failure layout included at 2.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0,
                new String[] {"layout_list_load_fail"},
                new int[] {2},
                new int[] {R.layout.layout_list_load_fail});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.loading, 1);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LayoutListLoadMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private LayoutListLoadMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the included failure binding, which onFieldChange handles as
        // case 0.
        super(bindingComponent, root, 1
            , (AbstractErrorBinding) bindings[2]
            , (View) bindings[1]
            );
        setContainedBinding(this.errorLayout);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and 0x1 is set when the child reports a change.
                mDirtyFlags = 0x2L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted without storing anything, as no view here is bound to a
        // variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFailBinding((AbstractErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFailBinding(AbstractErrorBinding AbstractErrorBinding, int fieldId) {
        // Only a change of all the child's properties marks this binding dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared without being read because no view here depends on them; the pass
        // only flushes the child.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorLayout);
    }
}
