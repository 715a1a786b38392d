/*
 * Concrete binding for the video-URL bottom sheet, with no variables and no observed fields. The
 * constructor maps three views (root, toolbar, edit text), clears the root's tag and calls
 * invalidateAll to request a rebind. executeBindings has nothing to apply and only zeroes the
 * dirty flag, so hasPendingBindings turns false after the first pass.
 */
package app.publisher.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIEditText;
import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.publisher.R;

public class BottomSheetInsertVideoUrlBindingImpl extends BottomSheetInsertVideoUrlBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 (all bits set), so a pending rebind is reported even before invalidateAll
     * replaces it with 1.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // R.id.title goes to slot 1, which becomes the toolbar, and R.id.edit_text goes to slot 2;
        // slot 0 is the root LinearLayout.
        sparseIntArray.put(R.id.title, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
    }

    public BottomSheetInsertVideoUrlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, toolbar, edit text. The indices must match the SparseIntArray above,
        // or the casts below throw ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BottomSheetInsertVideoUrlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (COUIEditText) bindings[2], (COUIToolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag left on the root after lookup; setRootTag then ties this binding to the
        // root view.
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
     * Accepts every variable id and discards the value, always reporting success.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so resetting to 0 only marks the binding clean.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
