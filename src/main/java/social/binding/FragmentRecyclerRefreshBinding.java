/*
 * Exposes the three views of a refreshable list layout as public final fields fixed at
 * construction: the state layout at the root, the refresh layout and the recycler view.
 */
package social.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.COUIRecyclerView;

import com.ixlalor.community.common.ui.widget.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRecyclerRefreshBinding extends ViewDataBinding {
    public final COUIRecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final StateLayout stateLayout;

    /**
     * Subclasses pass their slots 2, 1 and 0 in this order: recycler view, refresh layout, state
     * layout.
     */
    protected FragmentRecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , COUIRecyclerView recyclerView, SmartRefreshLayout refreshLayout, StateLayout stateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
    }
}
