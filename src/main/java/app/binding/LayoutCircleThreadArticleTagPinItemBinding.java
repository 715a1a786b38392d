/*
 * Declares a pinned-article row binding made of three included sub-bindings: a header, the content
 * and a comment/like bar. It also holds the handler, the position count and the article, which the
 * implementation pushes into each child.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.explore.ExploreCallbacks;
import app.model.CircleArticle;

public abstract class LayoutCircleThreadArticleTagPinItemBinding extends ViewDataBinding {

    @NonNull
    public final AbstractThreadBinding threadHeader;
    @NonNull
    public final VoteBaseBinding articleContent;
    @NonNull
    public final CircleThreadHeaderBaseBinding commentAndLike;

    /**
     * These are assigned by the implementation's setters and read in its executeBindings.
     */
    protected ExploreCallbacks handler;
    protected Integer count;
    protected CircleArticle item;

    protected LayoutCircleThreadArticleTagPinItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AbstractThreadBinding threadHeader, VoteBaseBinding articleContent, CircleThreadHeaderBaseBinding commentAndLike) {
        super(_bindingComponent, _root, _localFieldCount);
        this.threadHeader = threadHeader;
        this.articleContent = articleContent;
        this.commentAndLike = commentAndLike;
    }
}
