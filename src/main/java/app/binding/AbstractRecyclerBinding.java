/*
 * Base binding for a list area that holds a RecyclerView and an empty-hint text view. It carries
 * an adapter field typed as ActiveRankData, plus position and viewState, for a subclass to bind.
 * No setters are declared here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.explore.ExploreCallbacks;
import app.home.model.ActiveRankData;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView emptyHint;
    // variables
    protected ActiveRankData adapter;
    protected Integer position;
    protected ExploreCallbacks viewState;

    protected AbstractRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView emptyHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyHint = emptyHint;
    }
}
