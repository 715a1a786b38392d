/*
 * Abstract holder for a row built on a ConstraintLayout with an icon and a title. It also holds
 * the article item and edit listener, which subclasses such as AddItemBinding set and read when
 * binding or handling clicks.
 */
package app.publisher.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleEditListener;
import app.model.RichArticleItem;

public abstract class BaseConstraintItemBinding extends ViewDataBinding {
    protected RichArticleItem mItem;
    protected ArticleEditListener mHandler;

    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView title;
    protected BaseConstraintItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , ImageView icon
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.title = title;
    }
}
