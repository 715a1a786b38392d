/*
 * Binds a list screen layout that declares no variables. It maps the layout's ten views into
 * slots, hands slots 1 to 9 to the base constructor and keeps the root ConstraintLayout itself.
 * Its executeBindings only clears the dirty word, so hasPendingBindings is true from invalidateAll
 * until the next bind runs.
 */
package social.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.common.ui.widget.StateLayout;
import com.ixlalor.community.social.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PostListBinding extends PostBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;

    static {
        // These views are found by their ids rather than by binding tags. Each id maps to the slot
        // the constructor later casts, so the ids and slot numbers must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.top_divider, 2);
        sViewsWithIds.put(R.id.state_layout, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.input_layout, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.input_text, 8);
        sViewsWithIds.put(R.id.button_send, 9);
    }

    public PostListBinding(DataBindingComponent bindingComponent, View view) {
        // There are ten slots: index 0 is the root and 1 to 9 come from the id table above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private PostListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageButton) bindings[9], (View) bindings[7], (ConstraintLayout) bindings[6], (AppCompatEditText) bindings[8], (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[4], (StateLayout) bindings[3], (COUIToolbar) bindings[1], (View) bindings[2]);
        mDirtyFlags = -1;
        // The root is kept here because the base constructor is not given slot 0.
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit used; it marks that a bind is still pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
