/*
 * Implements the gallery binding with no variables and no bound expressions. The constructor finds
 * the four views by id, stores the root layout and schedules one rebind, and executeBindings only
 * clears the dirty flag. After that first pass hasPendingBindings reports false until
 * invalidateAll runs again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garberex.appcompat.widget.COUIButton;
import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class GalleryBindingImpl extends GalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar, pager, full-image button and save button take slots 1 to 4. Slot 0 is the
        // root ConstraintLayout, giving the five slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlalor.community.common.ui.R.id.toolbar, 1);
        sViewsWithIds.put(com.ixlalor.community.common.ui.R.id.viewPager, 2);
        sViewsWithIds.put(com.ixlalor.community.common.ui.R.id.showFullImage, 3);
        sViewsWithIds.put(com.ixlalor.community.common.ui.R.id.saveToAlbum, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag, all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public GalleryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers, not the superclass parameter order, which starts with the
        // save button in slot 4.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[4]
            , (COUIButton) bindings[3]
            , (COUIToolbar) bindings[1]
            , (ViewPager2) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 only marks that a pass is pending; no view depends on it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and returns true while storing nothing, as the layout has no
            // variables.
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
}
