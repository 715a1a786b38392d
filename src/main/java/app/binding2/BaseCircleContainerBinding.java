/*
 * Abstract data binding holder whose only exposed view is a FrameLayout, passed in by a subclass
 * and kept as the public container field.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseCircleContainerBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.FrameLayout container;

  protected BaseCircleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
