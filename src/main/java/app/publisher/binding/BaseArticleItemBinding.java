/*
 * Abstract holder for an article-item layout. Its constructor keeps the poll and content layouts,
 * an icon, the rich text editor and a nested media-item binding. The item and listener fields are
 * left for subclasses to fill and use in their bindings.
 */
package app.publisher.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.richtext.editor.view.ArticleRichEditText;

import app.article.ArticleEditListener;
import app.model.RichArticleItem;

public abstract class BaseArticleItemBinding extends ViewDataBinding {
    protected RichArticleItem mItem;
    protected ArticleEditListener mHandler;

    public final ConstraintLayout clPoll;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final ArticleRichEditText text;
    /**
     * Nested binding for an included media tile, which is a separate binding with its own item and
     * handler state.
     */
    public final BaseMediaItemBinding mediaItem;
    protected BaseArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clPoll
        , ConstraintLayout contentLayout
        , ImageView iconView
        , ArticleRichEditText text
        , BaseMediaItemBinding mediaItem
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPoll = clPoll;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.text = text;
        this.mediaItem = mediaItem;
    }

}
