/*
 * Binds the follow-list layout. The constructor takes the root StateLayout from slot 0, and the
 * refresh layout and recycler view from the id-mapped slots 1 and 2. It then requests a first
 * rebind. A rebind reads no data. It only clears the dirty flags, so hasPendingBindings turns
 * false until the next invalidateAll.
 */
package social.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.COUIRecyclerView;

import chat.FollowListData;

import com.ixlalor.community.common.ui.widget.StateLayout;
import com.ixlalor.community.social.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.community.messages.BR;

public class FragmentFollowListBindingImpl extends FragmentFollowListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings uses this table to place views found by id: refresh_layout goes to slot 1 and
     * recyclerView to slot 2. Slot 0 is the root, so the array is sized 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentFollowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFollowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (COUIRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (StateLayout) bindings[0]
            );
        // Clears the root's plain tag, which marked it for mapBindings, before setRootTag attaches
        // this binding to the root.
        this.stateLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the invalidate-all bit. It replaces the all-ones start value, and
                // requestRebind schedules executeBindings to clear it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An id other than BR.message returns false and stores nothing. A value that is not
        // FollowListData throws ClassCastException at the cast.
        if (BR.message == variableId) {
            setFollowList((FollowListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFollowList(FollowListData FollowList) {
        // Only stores the reference. No flag is set and no rebind is requested, so
        // hasPendingBindings is unchanged.
        this.mFollowList = FollowList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so no observable is tracked and this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * This initializer runs after the super constructor returns and before the constructor body,
     * so invalidateAll then leaves only 0x2 set.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
