/*
 * Abstract binding for a thread header that exposes its root, avatar, container, badge and menu
 * views and keeps the handler and article for subclasses. Subclasses must supply setHandler and
 * setItem, which receive the callbacks and the article to show.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.explore.ExploreCallbacks;
import app.model.CircleArticle;

public abstract class ThreadHeaderBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final ImageView menu;

    /**
     * Protected so that subclass setters can store these and their bindings can read them.
     */
    protected ExploreCallbacks handler;
    protected CircleArticle item;

    protected ThreadHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ImageView avatar, FrameLayout container, ImageView badge, ImageView menu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.avatar = avatar;
        this.container = container;
        this.badge = badge;
        this.menu = menu;
    }

    public abstract void setHandler(@Nullable ExploreCallbacks Handler);

    public abstract void setItem(@Nullable CircleArticle Item);
}
