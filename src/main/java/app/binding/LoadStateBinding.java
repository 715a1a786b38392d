/*
 * Shows the paging load state in layout_common_load_state: a LinearLayout is visible only while
 * the state is LoadState.Loading, and the retry button only when it is LoadState.Error. Both are
 * hidden for NotLoading or null. setState stores the state and marks bit 0x1, invalidateAll marks
 * 0x2, and each requests a rebind that executeBindings carries out.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

import androidx.paging.LoadState;

public class LoadStateBinding extends LoadStateBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // progressBar is found by its id rather than by a binding tag and goes to slot 3; it takes
        // no bound value here.
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    private final FrameLayout frameLayout;
    private final LinearLayout linearLayout;
    /**
     * -1L marks every bit pending until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LoadStateBinding(final DataBindingComponent bindingComponent, final View root) {
        // Four slots: 0 the FrameLayout, 1 the LinearLayout, 2 the retry button and 3 the progress
        // indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LoadStateBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (CircularProgressIndicator) bindings[3]
                , (Button) bindings[2]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and zeroed under the lock, so a setState arriving during binding sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final LoadState state = mState;
        final long changed = dirtyFlags & 0x3L;
        // state instanceof LoadState.Loading ? View.VISIBLE : View.GONE
        int stateInstanceOfLoadStateLoadingViewVISIBLEViewGONE = 0;
        // state instanceof LoadState.Error ? View.VISIBLE : View.GONE
        int stateInstanceOfLoadStateErrorViewVISIBLEViewGONE;

        if (changed != 0L) {
            // Both tests are false for null, so a null state hides both views; for example,
            // LoadState.Error gives the LinearLayout GONE and the retry button VISIBLE.
            boolean stateInstanceOfLoadStateLoading = state instanceof LoadState.Loading;
            boolean stateInstanceOfLoadStateError = state instanceof LoadState.Error;
            dirtyFlags |= stateInstanceOfLoadStateLoading ? 0x20L : 0x10L;
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= stateInstanceOfLoadStateError ? 0x8L : 0x4L;
            }
            stateInstanceOfLoadStateLoadingViewVISIBLEViewGONE = stateInstanceOfLoadStateLoading ? View.VISIBLE : View.GONE;
            stateInstanceOfLoadStateErrorViewVISIBLEViewGONE = stateInstanceOfLoadStateError ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied, because the write below is guarded by the same 0x3
            // mask.
            stateInstanceOfLoadStateErrorViewVISIBLEViewGONE = 0;
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            this.linearLayout.setVisibility(stateInstanceOfLoadStateLoadingViewVISIBLEViewGONE);
            this.retryButton.setVisibility(stateInstanceOfLoadStateErrorViewVISIBLEViewGONE);
        }
    }

    @Override
    public void setState(final LoadState state) {
        // Only stores and schedules; views change when executeBindings runs, so reading visibility
        // right after this call can still show the old state.
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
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
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((LoadState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
