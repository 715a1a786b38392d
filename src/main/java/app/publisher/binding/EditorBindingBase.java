/*
 * Base for editor bindings that holds the mapped rich editor view plus the item and listener that
 * subclass setters assign.
 */
package app.publisher.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.richtext.editor.view.ArticleRichEditText;

import app.article.ArticleEditListener;
import app.model.RichArticleItem;

public abstract class EditorBindingBase extends ViewDataBinding {
    /**
     * Final and set once from the binding slot the subclass maps.
     */
    public final ArticleRichEditText title;

    protected EditorBindingBase(
            Object dataBindingComponent, View root, int localFieldCount, ArticleRichEditText title
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.title = title;
    }

    protected RichArticleItem mItem;
    protected ArticleEditListener mListener;
}
