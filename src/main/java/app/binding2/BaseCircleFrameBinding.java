/*
 * Abstract binding that exposes one FrameLayout, given by a subclass constructor and kept as the
 * public container field.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseCircleFrameBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.FrameLayout container;

  protected BaseCircleFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
