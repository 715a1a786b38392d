/*
 * Binds a divider layout made of a LinearLayout root, a Space and a view found by the divider id.
 * setVisible, also reached through setVariable with the visible id, stores the flag, marks bit 0x1
 * and requests a rebind, while invalidateAll marks bit 0x2. On each binding pass with either bit
 * set, the Space is shown when visible is true and set to GONE otherwise. The divider view itself
 * is only exposed, never changed here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.circle.BR;
import com.ixlalor.community.circle.R;

public class DividerLayoutBinding extends DividerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider id maps to slot 2. Slots 0 and 1 hold the root LinearLayout and the Space,
        // as the constructor casts them, giving 3 slots in all.
        sViewsWithIds.put(R.id.divider, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.Space dividerSpace;
    /**
     * Starts at -1 so a pass is pending from creation. The constructor's invalidateAll then sets
     * it to exactly 0x2.
     */
    private long dirtyFlags = -1;

    public DividerLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public void setVisible(boolean value) {
        this.visible = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final boolean visible = this.visible;
        boolean visibleJavaLangObjectNull = false;
        int dividerSpaceVISIBLEGONE = 0;
        if ((dirtyFlags & 3L) != 0) {
            if((dirtyFlags & 3L) != 0) {
                if (visible) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Worked case: visible false makes this true and the visibility 8 (View.GONE). Visible
            // true leaves it 0 (View.VISIBLE).
            visibleJavaLangObjectNull = (visible) == (false);
            if (visibleJavaLangObjectNull) {
                dividerSpaceVISIBLEGONE = 8;
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            this.dividerSpace.setVisibility(dividerSpaceVISIBLEGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.visible == variableId) {
            // The Object is cast and unboxed to a primitive boolean, so the value must be a
            // Boolean.
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    private DividerLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerSpace = (android.widget.Space) bindings[1];
        this.dividerSpace.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
