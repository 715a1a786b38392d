/*
 * Declares a binding that exposes one linear layout container, fixed at construction, and a
 * bindable PageEndState variable that is protected so only a subclass can assign it.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.comment.PageEndState;

public abstract class LinearContainerBinding extends ViewDataBinding {

  @Bindable
  protected PageEndState containerViewModel;

  @NonNull
  public final LinearLayout container;
  protected LinearContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
