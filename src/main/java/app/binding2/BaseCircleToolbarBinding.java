/*
 * Abstract binding for a layout with a toolbar above a FrameLayout container. A subclass passes
 * both views to the constructor, and they are kept as public final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;

public abstract class BaseCircleToolbarBinding extends androidx.databinding.ViewDataBinding {
  public final FrameLayout container;

  public final COUIToolbar toolbar;

  protected BaseCircleToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, COUIToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }
}
