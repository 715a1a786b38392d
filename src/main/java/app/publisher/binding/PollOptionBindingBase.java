/*
 * Base for poll option bindings that exposes the three image buttons and the title text mapped
 * from the layout. It also holds the item and listener that subclass setters assign and click
 * handling reads.
 */
package app.publisher.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.article.ArticleEditListener;
import app.model.RichArticleItem;

public abstract class PollOptionBindingBase extends ViewDataBinding {
    public final ImageButton previousButton;
    public final ImageButton nextButton;
    public final ImageButton removeButton;
    public final TextView titleText;

    protected PollOptionBindingBase(
            Object dataBindingComponent, View root, int localFieldCount,
            ImageButton previousButton, ImageButton nextButton, ImageButton removeButton, TextView titleText
    ) {
        // The views are final and assigned once from the subclass's binding slots. localFieldCount
        // sets how many observer slots are reserved.
        super(dataBindingComponent, root, localFieldCount);
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.removeButton = removeButton;
        this.titleText = titleText;
    }

    protected RichArticleItem mItem;
    protected ArticleEditListener mListener;
}
