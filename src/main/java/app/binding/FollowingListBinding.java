/*
 * Feeds the circles of a CircleListData into the following list. setDataSource stores the data and
 * marks bit 0x1 dirty, and invalidateAll marks bit 0x2; both request a rebind. executeBindings
 * later takes and clears the flags under the lock and, if either bit was set, passes the list to
 * BindingAdapters.bindFollowingList.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.post.attachment.BindingAdapters;
import app.home.model.CircleListData;
import app.model.CircleJoinedData;

import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.widget.CircleMineFollowingRecyclerview;

import java.util.List;

public class FollowingListBinding extends FollowingListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2, so
     * hasPendingBindings reports true from the start.
     */
    private long mDirtyFlags = -1L;

    public FollowingListBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills one slot, index 0, which holds the recycler view; no views are looked
        // up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FollowingListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (CircleMineFollowingRecyclerview) bindings[0]
        );
        this.followingList.setTag(null);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // dataSource == null ? null : dataSource.getCircles()
        List<CircleJoinedData> circles = null;
        final CircleListData dataSource = mDataSource;
        final long changed = dirtyFlags & 0x3L;
        // A null data source still counts as a change: circles stays null and null is handed to
        // bindFollowingList rather than the call being skipped.
        if (changed != 0L && dataSource != null) {
            circles = dataSource.getCircles();
        }

        if (changed != 0L) {
            BindingAdapters.bindFollowingList(this.followingList, circles);
        }
    }

    public void setDataSource(final CircleListData dataSource) {
        this.mDataSource = dataSource;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
        // Only BR.data is accepted; any other id returns false so the caller knows the variable
        // was not consumed, and a value that is not a CircleListData throws ClassCastException.
        if (BR.data == variableId) {
            setDataSource((CircleListData) variable);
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
