/*
 * Concrete binding for the title-and-URL edit layout. All five views are located by id through
 * VIEW_IDS and the root LinearLayout by its tag. The layout has no variables, so rebinding does
 * nothing beyond clearing the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.garberex.appcompat.widget.COUIEditText;
import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlalor.community.circle.R;

public class UrlEditBinding extends EditTitleBaseBinding {

    private static final IncludedLayouts CLASS_BINDINGS;
    private static final SparseIntArray VIEW_IDS;
    static {
        CLASS_BINDINGS = null;
        VIEW_IDS = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor, which passes slot 3 as
        // titleEdit, 2 as titleLayout, 1 as toolbar, 5 as urlEdit and 4 as urlLayout.
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.title_layout, 2);
        VIEW_IDS.put(R.id.title, 3);
        VIEW_IDS.put(R.id.url_layout, 4);
        VIEW_IDS.put(R.id.url, 5);
    }
    // views
    private final LinearLayout root;

    public UrlEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, CLASS_BINDINGS, VIEW_IDS));
    }
    private UrlEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (COUIEditText) bindings[3]
            , (TextInputLayout) bindings[2]
            , (COUIToolbar) bindings[1]
            , (COUIEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            );
        this.root = (LinearLayout) bindings[0];
        // Only the root was found by tag, so only its tag is cleared; the id-matched views keep
        // theirs.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the single 0x1 bit, so hasPendingBindings reports true until the first
        // executeBindings clears it.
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
        // Returns true for every id without storing anything.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
