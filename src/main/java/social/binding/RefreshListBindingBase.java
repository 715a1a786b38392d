/*
 * Holds the recycler view, pull-to-refresh layout and state layout of a refreshable list, each set
 * once by the constructor from views a subclass passes in. The remaining ViewDataBinding work is
 * left to subclasses.
 */
package social.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.COUIRecyclerView;

import com.ixlalor.community.common.ui.widget.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBindingBase extends ViewDataBinding {
    public final COUIRecyclerView mRecyclerView;
    public final SmartRefreshLayout mRefreshLayout;
    public final StateLayout mStateLayout;

    protected RefreshListBindingBase(Object _bindingComponent, View _root, int _localFieldCount, COUIRecyclerView recyclerView, SmartRefreshLayout refreshLayout, StateLayout stateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = recyclerView;
        this.mRefreshLayout = refreshLayout;
        this.mStateLayout = stateLayout;
    }
}
