/*
 * Holds a layout's toolbar and frame container. The constructor takes the container first and then
 * the toolbar, and subclasses must pass them that way.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;

/**
 * 工具栏布局视图绑定
 */
public abstract class ToolbarBindingBase extends ViewDataBinding {
  public final FrameLayout container;

  public final COUIToolbar toolbar;

  protected ToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, COUIToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }
}
