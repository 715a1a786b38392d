package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the profile bindings that only look their views up: no variables and no expressions.
 * The views are found by id into the slots of the id table; the root view is slot 0.
 */
abstract class ViewsBinding extends ViewDataBinding {
    protected final Object[] views;

    protected ViewsBinding(DataBindingComponent bindingComponent, View root, int count, SparseIntArray viewsWithIds) {
        super(bindingComponent, root, 0);
        views = mapBindings(bindingComponent, root, count, null, viewsWithIds);
        setRootTag(root);
    }

    protected static SparseIntArray ids(int... idAndSlot) {
        SparseIntArray ids = new SparseIntArray();
        for (int i = 0; i < idAndSlot.length; i += 2) {
            ids.put(idAndSlot[i], idAndSlot[i + 1]);
        }
        return ids;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
