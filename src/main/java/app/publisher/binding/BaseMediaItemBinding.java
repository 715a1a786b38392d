/*
 * Abstract holder for a media tile made of a frame container, an action icon and a thumbnail, plus
 * item and listener fields.
 */
package app.publisher.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleEditListener;
import app.model.RichArticleItem;

public abstract class BaseMediaItemBinding extends ViewDataBinding {
    protected RichArticleItem mItem;
    protected ArticleEditListener mHandler;

    public final FrameLayout container;
    public final AppCompatImageView actionIcon;
    public final ImageView thumbnail;
    protected BaseMediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , AppCompatImageView actionIcon
        , ImageView thumbnail
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.actionIcon = actionIcon;
        this.thumbnail = thumbnail;
    }
    /**
     * Abstract so that a parent holding only this base type can still pass the handler and item
     * down. MediaItemProgressBinding implements both by setting dirty bits and requesting a
     * rebind.
     */
    public abstract void setHandler(ArticleEditListener handler);

    public abstract void setItem(RichArticleItem item);

}
