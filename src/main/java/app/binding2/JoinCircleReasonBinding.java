/*
 * Binds the layout behind DialogJoinCircleBinding: a LinearLayout root holding a toolbar, an edit
 * text and a tips text view. No data is bound, so each rebind pass only clears the dirty flag, and
 * callers work with the three public views directly.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIEditText;
import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.circle.R;

public class JoinCircleReasonBinding extends DialogJoinCircleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // None of these views carries a binding, so each one is found by id: the toolbar at slot
        // 1, the reason input at slot 2 and the tips text at slot 3, out of the four slots mapped
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.normal_bottom_sheet_toolbar, 1);
        sViewsWithIds.put(R.id.join_circle_reason, 2);
        sViewsWithIds.put(R.id.limit_tips, 3);
    }

    private final LinearLayout root;
    private long mDirtyFlags = -1;

    public JoinCircleReasonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private JoinCircleReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, which is input, tips,
        // toolbar, not in slot order.
        super(bindingComponent, root, 0
                , (COUIEditText) bindings[2]
                , (TextView) bindings[3]
                , (COUIToolbar) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
