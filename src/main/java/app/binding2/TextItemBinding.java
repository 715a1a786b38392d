/*
 * Declares a binding for one text view and a bindable RichArticleItem variable. The view is fixed
 * at construction, and the item is protected so the subclass setter assigns it before requesting a
 * rebind.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.RichArticleItem;

public abstract class TextItemBinding extends ViewDataBinding {

  @Bindable
  protected RichArticleItem textItem;

  @NonNull
  public final AppCompatTextView textView;

  protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
