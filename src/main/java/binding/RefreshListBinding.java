/*
 * Binding for the favorites screen: the SmartRefreshLayout is the root, and the recycler view is
 * looked up by id into slot 1.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.COUIRecyclerView;

import com.ixlalor.community.profile.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binds favorite_fragment: a refreshable list. */
public class RefreshListBinding extends ViewsBinding {
    /**
     * Only the list needs an id entry, since the root fills its slot without one.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.list, 1);
    public final SmartRefreshLayout refreshLayout;
    public final COUIRecyclerView list;

    public RefreshListBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the list.
        super(bindingComponent, root, 2, sViewsWithIds);
        refreshLayout = (SmartRefreshLayout) views[0];
        list = (COUIRecyclerView) views[1];
    }
}
