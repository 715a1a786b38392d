/*
 * Holds a RecyclerView and a status TextView from a list layout, both final and public, together
 * with the SmallBannerData and ExploreCallbacks presenter that a concrete binding stores and binds
 * from.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.explore.ExploreCallbacks;
import app.home.model.SmallBannerData;

public abstract class ListBaseBinding extends ViewDataBinding {
    protected SmallBannerData mAdapterData;
    protected ExploreCallbacks mPresenter;
    public final RecyclerView recyclerView;
    public final TextView statusText;

    protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.statusText = statusText;
    }
}
