/*
 * Holds a layout's title text view and toolbar. The constructor takes the title before the
 * toolbar, and subclasses must pass them in that order.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;

/**
 * 文本工具栏布局视图绑定
 */
public abstract class TextToolbarBindingBase extends ViewDataBinding {
  public final TextView titleText;

  public final COUIToolbar toolbar;

  protected TextToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, COUIToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}
