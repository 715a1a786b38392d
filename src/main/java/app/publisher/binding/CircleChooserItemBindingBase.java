/*
 * Abstract holder for the chooser row's four views, which are assigned once in the constructor. It
 * also holds two mutable references, viewModel and item, that stay null until a subclass sets
 * them.
 */
package app.publisher.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleEditListener;
import app.model.RichArticleItem;

public abstract class CircleChooserItemBindingBase extends ViewDataBinding
{
    protected RichArticleItem viewModel;
    protected ArticleEditListener item;
    public final ConstraintLayout clCircle;
    public final ImageView circleArrow;
    public final TextView tvCircleName;
    public final View divider;

    /**
     * Views arrive in this order: container, arrow, name text, divider.
     */
    protected CircleChooserItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCircle, ImageView circleArrow, TextView tvCircleName, View divider)
    {
        super(_bindingComponent,_root,_localFieldCount);
        this.clCircle = clCircle;
        this.circleArrow = circleArrow;
        this.tvCircleName = tvCircleName;
        this.divider = divider;
    }
}
