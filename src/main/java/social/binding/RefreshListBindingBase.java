package social.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.COUIRecyclerView;

import com.ixlalor.community.common.ui.widget.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base for a refreshable list screen with a state layout. It declares no variables, so there is no
 * data for subclasses to bind.
 */
public abstract class RefreshListBindingBase extends ViewDataBinding {
    public final COUIRecyclerView mRecyclerView;
    public final SmartRefreshLayout mRefreshLayout;
    public final StateLayout mStateLayout;

    protected RefreshListBindingBase(Object obj, View view, int i, COUIRecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, StateLayout stateLayout) {
        super(obj, view, i);
        this.mRecyclerView = recyclerView;
        this.mRefreshLayout = smartRefreshLayout;
        this.mStateLayout = stateLayout;
    }
}
