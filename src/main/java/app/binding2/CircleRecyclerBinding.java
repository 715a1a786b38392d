/*
 * Base binding that holds a list screen's single RecyclerView. A subclass constructor hands the
 * view in after looking it up; no bindable variables are declared.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** A list screen: one RecyclerView, rvContent. */
public abstract class CircleRecyclerBinding extends ViewDataBinding {
  public final RecyclerView rvContent;

  protected CircleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }
}
