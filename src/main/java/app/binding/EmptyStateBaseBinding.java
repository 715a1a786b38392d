/*
 * Abstract data-binding base for an empty-state layout: a LinearLayout container and two
 * TextViews, each assigned once by the constructor and exposed as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBaseBinding extends ViewDataBinding {

    public final LinearLayout emptyContainer;
    public final TextView emptyView;
    public final TextView exploreView;

    protected EmptyStateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyView, LinearLayout emptyContainer, TextView exploreView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.emptyContainer = emptyContainer;
        this.exploreView = exploreView;
    }
}
