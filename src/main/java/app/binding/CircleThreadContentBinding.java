/*
 * Abstract base for the circle article card. It holds the three child bindings (header, article
 * content, comment-and-like bar) and the listener, position and article variables that subclasses
 * push down to them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CircleThreadContentBinding extends ViewDataBinding {
    public final app.binding.AbstractThreadBinding articleContent;

    public final app.binding.VoteBaseBinding commentAndLike;

    public final app.binding.AvatarItemBaseBinding header;

    protected app.explore.ExploreCallbacks mListener;

    protected java.lang.Integer mPosition;

    protected app.model.CircleArticle mItem;

    protected CircleThreadContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.binding.AbstractThreadBinding articleContent
        , app.binding.VoteBaseBinding commentAndLike
        , app.binding.AvatarItemBaseBinding header
        ) {
        // _localFieldCount tells the base binding how many observable fields the subclass will
        // register; the child fields are final and assigned only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.articleContent = articleContent;
        this.commentAndLike = commentAndLike;
        this.header = header;
    }
}
