/*
 * Binds a toolbar, an edit text and a limit tip inside a LinearLayout, with no variables and no
 * bound expressions. A binding pass only clears the single setup bit. After the first pass,
 * hasPendingBindings therefore reports false until invalidateAll runs again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIEditText;
import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.common.ui.R;

public class EditTextBinding extends BottomSheetEditTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The three child views are all found by id, into slots 1 to 3; slot 0 is the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
        sViewsWithIds.put(R.id.limit_tips, 3);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public EditTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as the edit text, slot 3 as the limit tip and slot 1 as the toolbar, in
        // the parent constructor's order.
        super(bindingComponent, root, 0
            , (COUIEditText) bindings[2]
            , (TextView) bindings[3]
            , (COUIToolbar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the one setup bit, so the binding counts as pending until its first pass runs.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; clearing the flags is all that a pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
