/*
 * Abstract base for a circle article header. It exposes the avatar, an image, three text views and
 * the article, position and listener variables, and it declares the three setters that a concrete
 * header binding must implement. Code that holds only this type can still set all three variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CircleThreadHeaderBaseBinding extends ViewDataBinding {
    public final com.ixlalor.community.common.ui.widget.AvatarLayout avatar;

    public final android.widget.ImageView image;

    public final android.widget.TextView title;

    public final android.widget.TextView subtitle;

    public final android.widget.TextView summary;

    protected app.model.CircleArticle mItem;

    protected java.lang.Integer mPosition;

    protected app.explore.ExploreCallbacks mListener;

    protected CircleThreadHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixlalor.community.common.ui.widget.AvatarLayout avatar
        , android.widget.ImageView image
        , android.widget.TextView title
        , android.widget.TextView subtitle
        , android.widget.TextView summary
        ) {
        // The views arrive already resolved by the subclass; this constructor only stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
    }
    public abstract void setListener(app.explore.ExploreCallbacks Listener);

    public abstract void setPosition(java.lang.Integer Position);

    public abstract void setItem(app.model.CircleArticle Item);
}
