/*
 * Abstract binding with a name text view and a clickable-span content view. A subclass stores a
 * presenter and an article item in the protected fields, uses the item's text for the content, and
 * uses the presenter's current comment to pick which of the two views is shown.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixlalor.community.common.ui.widget.ClickableSpanTextView;

public abstract class BaseCircleTextBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatTextView name;

  public final com.ixlalor.community.common.ui.widget.ClickableSpanTextView content;

  protected app.video2.VideoPlayerCallback presenter;

  protected app.model.RichArticleItem item;

  protected BaseCircleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView name, ClickableSpanTextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.content = content;
  }
}
