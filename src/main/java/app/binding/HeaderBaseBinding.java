/*
 * Abstract binding base that exposes one title TextView, set once in the constructor, and a
 * protected CircleArticle field where subclasses keep their bound article.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.CircleArticle;

public abstract class HeaderBaseBinding extends ViewDataBinding {

   public final TextView titleView;
   protected CircleArticle item;

   protected HeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleView = titleView;
   }
}
