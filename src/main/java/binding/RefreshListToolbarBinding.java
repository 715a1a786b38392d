/*
 * Binding for the profile screens: a toolbar, refresh layout and list are each looked up by id
 * into slots 1 to 3, while the root is not kept as a field.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.COUIRecyclerView;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.profile.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binds fragment_profile (and fragment_other_profile, user_profile_fragment): a toolbar over a refreshable list. */
public class RefreshListToolbarBinding extends ViewsBinding {
    /**
     * Every kept view needs an id entry because none of them is the root.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.toolbar, 1, R.id.refresh_layout, 2, R.id.list, 3);
    public final COUIToolbar toolbar;
    public final SmartRefreshLayout refreshLayout;
    public final COUIRecyclerView list;

    public RefreshListToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the unnamed root plus the three views.
        super(bindingComponent, root, 4, sViewsWithIds);
        toolbar = (COUIToolbar) views[1];
        refreshLayout = (SmartRefreshLayout) views[2];
        list = (COUIRecyclerView) views[3];
    }
}
