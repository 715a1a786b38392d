/*
 * Binds a checkable row whose root is a CheckableLayout and whose avatar, name and radio button
 * are found by id. No variables or observables drive it. setVariable accepts any id without
 * storing it, and executeBindings only clears the dirty flags, so the views keep whatever the
 * caller sets on them directly.
 */
package app.publisher.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIRoundImageView;
import com.garberex.appcompat.widget.CheckableLayout;
import com.ixlalor.community.publisher.R;

public class CheckableItemBinding extends BaseCheckableItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers decide which array indexes the constructor reads. Slot 0 is the root,
        // so mapBindings needs 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_selected_circle_avatar, 1);
        sViewsWithIds.put(R.id.tv_selected_circle_name, 2);
        sViewsWithIds.put(R.id.btn_selected_circle, 3);
    }

    private final CheckableLayout checkableLayout;

    public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the radio button, then the avatar, then the name, so the slots are
        // read as 3, 1, 2 rather than in order.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[3]
            , (COUIRoundImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.checkableLayout = (CheckableLayout) bindings[0];
        this.checkableLayout.setTag(null);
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
        // Reports success for any variableId while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
