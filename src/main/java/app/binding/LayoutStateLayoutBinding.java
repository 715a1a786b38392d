/*
 * Drives the visibility of a merge layout's state views from one int state. setState stores the
 * value, sets dirty bit 0x1 and requests a rebind. invalidateAll sets the full-rebind bit 0x2, and
 * executeBindings copies and clears the bits under the lock before applying. Every pass recomputes
 * all views from the state alone, so the order in which states are set does not matter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

/** The state views of a merge layout: each shown only in its states. */
public class LayoutStateLayoutBinding extends StateLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the retry and go-login views are found by id. Slots 6 and 7 must match the casts in the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.retry_view, 6);
        sViewsWithIds.put(R.id.tv_go_login, 7);
    }

    private long mDirtyFlags = -1L;

    public LayoutStateLayoutBinding(DataBindingComponent bindingComponent, View[] roots) {
        // A merge layout has several top-level views, so the roots array is mapped into 8 binding
        // slots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }

    private LayoutStateLayoutBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's root view. A local field count of 0 means nothing is
        // observed, which is why onFieldChange always returns false.
        super(bindingComponent, roots[0], 0, (TextView) bindings[0], (LinearLayout) bindings[1],
                (TextView) bindings[2], (TextView) bindings[6], (ProgressBar) bindings[3],
                (LinearLayout) bindings[4], (TextView) bindings[7]);
        this.emptyView.setTag(null);
        this.failedLayout.setTag(null);
        this.failedText.setTag(null);
        this.loadingView.setTag(null);
        this.noLoginView.setTag(null);
        // Tags every root, not only roots[0], so each of the merged views can be traced back to
        // this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit is set on its own so that the first pass still satisfies mask 3
            // before any state has been set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.state == variableId) {
            setState((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setState(int state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int state = mState;
        if ((dirtyFlags & 3L) != 0) {
            // Example: state 5 shows failedLayout, failedText and retryView with the no-network
            // text. State 6 shows failedLayout and noLoginView only, state 0 shows the failure
            // views with the server-error text, and state 4 hides every view.
            boolean failed = state == 0 || state == 5;
            this.emptyView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            this.loadingView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
            this.failedLayout.setVisibility(failed || state == 6 ? View.VISIBLE : View.GONE);
            this.failedText.setVisibility(failed ? View.VISIBLE : View.GONE);
            this.retryView.setVisibility(failed ? View.VISIBLE : View.GONE);
            this.noLoginView.setVisibility(state == 6 ? View.VISIBLE : View.GONE);
            // The text is set on every pass, even when failedText is hidden. Any state other than
            // 5, including 1, gets the server-error string.
            this.failedText.setText(state == 5 ? R.string.no_network : R.string.nova_community_server_error);
        }
    }
}
