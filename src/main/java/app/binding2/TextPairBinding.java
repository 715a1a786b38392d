/*
 * Base binding holding an icon view, two text views and a request item for subclasses to bind.
 * ArticleTitleBinding fills nameView with the user name, timeView with the reason and iconView
 * with the avatar.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import app.comment.CircleListItem;

public abstract class TextPairBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView iconView;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final TextView timeView;
  /**
   * Stays null until a subclass setter assigns it.
   */
  protected CircleListItem.RequestItem item;

  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, TextView timeView, ImageFilterView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.timeView = timeView;
    this.iconView = iconView;
  }
}
