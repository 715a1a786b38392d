/*
 * Exposes the recycler view, the refresh layout and the root state layout of a stateful refresh
 * list as public final fields, each assigned once in the constructor.
 */
package social.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.COUIRecyclerView;

import com.ixlalor.community.common.ui.widget.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentStateRefreshBinding extends ViewDataBinding {
    public final COUIRecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final StateLayout stateLayout;

    /**
     * Subclasses pass the views as recycler view, refresh layout, state layout. The count of local
     * fields goes to ViewDataBinding unchanged.
     */
    protected FragmentStateRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , COUIRecyclerView recyclerView, SmartRefreshLayout refreshLayout, StateLayout stateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
    }
}
