/*
 * Abstract data-binding holder that stores a FrameLayout container and a toolbar widget from the
 * inflated layout as public final fields.
 */
package social.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final COUIToolbar toolbar;

  protected ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, COUIToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }
}
