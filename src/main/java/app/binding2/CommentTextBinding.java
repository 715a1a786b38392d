/*
 * Base binding holding one clickable-span text view and a protected rich article item that
 * subclasses can set and bind into it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model.RichArticleItem;
import com.ixlalor.community.common.ui.widget.ClickableSpanTextView;

public abstract class CommentTextBinding extends ViewDataBinding {
  @NonNull
  public final ClickableSpanTextView contentText;
  protected RichArticleItem item;

  /**
   * Only stores the view; the item starts null.
   */
  protected CommentTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickableSpanTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }
}
