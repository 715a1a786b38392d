/*
 * Abstract base for a comment list row. It exposes an icon, an action button and three text views,
 * and it holds the article, selection flag and listener that a concrete subclass binds into them
 * through the three abstract setters. The selection flag is a primitive, so it stays false until
 * setSelected is called.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CommentItemBinding extends ViewDataBinding {
    public final android.widget.ImageView icon;

    public final android.widget.ImageButton action;

    public final android.widget.TextView title;

    public final android.widget.TextView subtitle;

    public final android.widget.TextView time;

    protected app.model.CircleArticle item;

    protected boolean selected;

    protected app.explore.ExploreCallbacks listener;

    protected CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.ImageButton action
        , android.widget.TextView title
        , android.widget.TextView subtitle
        , android.widget.TextView time
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.action = action;
        this.title = title;
        this.subtitle = subtitle;
        this.time = time;
    }
    public abstract void setListener(app.explore.ExploreCallbacks Listener);

    public abstract void setItem(app.model.CircleArticle Item);

    public abstract void setSelected(boolean Selected);
}
