/*
 * Holds a recycler view and a title text for a top-creators section, plus the protected data,
 * callback and position variables that a subclass binds. No setters are declared here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.explore.ExploreCallbacks;
import app.home.model.TopCreatorData;

public abstract class TopCreatorsBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView titleView;

  protected TopCreatorData mItems;

  protected ExploreCallbacks mListener;

  protected Integer mPosition;

  protected TopCreatorsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }
}
