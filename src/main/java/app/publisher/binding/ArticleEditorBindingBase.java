package app.publisher.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.article.ArticleEditListener;
import app.model.RichArticleItem;

import com.ixlalor.richtext.editor.view.ArticleRichEditText;

/**
 * Binding for a rich-text editor item. mItem and mHandler stay null until set through setVariable,
 * and editor is assigned once.
 */
public abstract class ArticleEditorBindingBase extends ViewDataBinding
{
    protected RichArticleItem mItem;
    protected ArticleEditListener mHandler;
    public final ArticleRichEditText text;

    protected ArticleEditorBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ArticleRichEditText text)
    {
        super(_bindingComponent,_root,_localFieldCount);
        this.text = text;
    }
}
