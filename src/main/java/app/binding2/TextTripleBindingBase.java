/*
 * Abstract base that stores three TextViews, title, date and count, as public final fields set by
 * the subclass constructor, and keeps nullable slots for a RichArticleItem and a
 * VideoPlayerCallback.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.RichArticleItem;
import app.video2.VideoPlayerCallback;

public abstract class TextTripleBindingBase extends ViewDataBinding {
  /**
   * countView view binding.
   */
  public final TextView countView;
  /**
   * dateView view binding.
   */
  public final TextView dateView;
  /**
   * titleView view binding.
   */
  public final TextView titleView;

  protected @Nullable RichArticleItem contentItem;
  protected @Nullable VideoPlayerCallback presenter;

  protected TextTripleBindingBase(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount, @NonNull TextView titleView,
      @NonNull TextView dateView, @NonNull TextView countView) {
    // The arguments arrive as title, date, count. All three share the TextView type, so a subclass
    // that swaps them still compiles and binds the wrong views.
    super(bindingComponent, root, localFieldCount);
    this.countView = countView;
    this.dateView = dateView;
    this.titleView = titleView;
  }

}
