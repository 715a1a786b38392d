/*
 * Base for publish item bindings with a container layout and two text views. It also holds the
 * item and listener that subclass setters store and click handling reads.
 */
package app.publisher.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleEditListener;
import app.model.RichArticleItem;

public abstract class PublishItemBindingBase extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    protected PublishItemBindingBase(
            Object dataBindingComponent, View root, int localFieldCount,
            ConstraintLayout container,
            TextView titleText, TextView subtitleText
    ) {
        // The subclass's local field count sets how many observer slots ViewDataBinding reserves;
        // a count of 0 means none.
        super(dataBindingComponent, root, localFieldCount);
        this.containerLayout = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    protected RichArticleItem mItem;
    protected ArticleEditListener mListener;
}
