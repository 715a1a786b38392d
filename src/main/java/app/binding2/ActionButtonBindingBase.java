/*
 * Abstract base for a layout binding that holds one button view, actionButton, set once by the
 * subclass constructor, plus two nullable protected slots, actionHandler and articleViewModel,
 * which stay null until a subclass stores values in them.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIButton;
import com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel;

import app.circle.adapter.CommentItem;

public abstract class ActionButtonBindingBase extends ViewDataBinding {
  /**
   * actionButton view binding.
   */
  public final COUIButton actionButton;

  protected @Nullable CommentItem.ShowAllButtonItem actionHandler;
  protected @Nullable CircleArticleViewModel articleViewModel;

  protected ActionButtonBindingBase(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount, @NonNull COUIButton actionButton) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
  }

}
