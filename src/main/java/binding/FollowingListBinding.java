/*
 * Binding for the following screen: the state layout is the root, and the recycler view is looked
 * up by id into slot 1.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.COUIRecyclerView;

import com.ixlalor.community.common.ui.widget.StateLayout;
import com.ixlalor.community.profile.R;

/** Binds following_fragment: a list inside a state layout. */
public class FollowingListBinding extends ViewsBinding {
    /**
     * Only the recycler view needs an id entry, since the root fills its slot without one.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.recyclerView, 1);
    public final StateLayout stateLayout;
    public final COUIRecyclerView recyclerView;

    public FollowingListBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the list.
        super(bindingComponent, root, 2, sViewsWithIds);
        stateLayout = (StateLayout) views[0];
        recyclerView = (COUIRecyclerView) views[1];
    }
}
