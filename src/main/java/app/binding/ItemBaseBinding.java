/*
 * Holds the avatar, title and subtitle views of an item layout, each set once by the constructor,
 * and a CircleArticle in mItem that stays protected for subclasses to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.CircleArticle;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public final ImageView avatarView;
    protected CircleArticle mItem;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Arguments arrive in avatar, title, subtitle order, which differs from the field declaration
     * order; callers must pass them positionally in this order.
     */
    protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView avatarView
            , TextView titleView
            , TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
