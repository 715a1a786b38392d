/*
 * Declares the follow-list screen's views as public final fields: the recycler view, the refresh
 * layout and the state layout, all assigned once in the constructor. It also holds a follow-list
 * value that subclasses can set.
 */
package social.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.COUIRecyclerView;

import chat.FollowListData;

import com.ixlalor.community.common.ui.widget.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFollowListBinding extends ViewDataBinding {
    public final COUIRecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final StateLayout stateLayout;
    /**
     * Stored by the subclass setter. No view reads it in the shown binding code.
     */
    protected FollowListData mFollowList;

    /**
     * The subclass passes the three views in this order: recycler view, refresh layout, then state
     * layout. The local field count goes straight to ViewDataBinding.
     */
    protected FragmentFollowListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , COUIRecyclerView recyclerView, SmartRefreshLayout refreshLayout, StateLayout stateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
    }
}
