package app.publisher.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleEditListener;
import app.model.RichArticleItem;

/**
 * Binding for the circle chooser row. viewModel and item hold the values set through setVariable
 * and are null until then. The view fields are assigned once in the constructor.
 */
public abstract class CircleChooserItemBindingBase extends ViewDataBinding
{
    protected RichArticleItem viewModel;
    protected ArticleEditListener item;
    public final ConstraintLayout rootLayout;
    public final ImageView circleArrow;
    public final TextView circleName;
    public final View divider;

    protected CircleChooserItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView circleArrow, TextView circleName, View divider)
    {
        super(_bindingComponent,_root,_localFieldCount);
        this.rootLayout = rootLayout;
        this.circleArrow = circleArrow;
        this.circleName = circleName;
        this.divider = divider;
    }
}
