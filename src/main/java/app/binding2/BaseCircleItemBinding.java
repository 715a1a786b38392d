/*
 * Abstract binding for a list row with a cover image and two text views. Subclasses fill the
 * protected position, listener and circle fields and read them when binding and handling taps.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public abstract class BaseCircleItemBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.utils.widget.ImageFilterView cover;

  public final android.widget.TextView title;

  public final android.widget.TextView subtitle;

  /**
   * Boxed, so it stays null until set; a subclass passes it unchanged to the listener on a tap.
   */
  protected Integer position;

  protected app.video2.ActionListener presenter;

  protected app.model.CircleInfo circle;

  protected BaseCircleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView cover, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.title = title;
    this.subtitle = subtitle;
  }
}
