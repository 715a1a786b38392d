package app.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.media3.MediaItem;

/**
 * Base for image list item bindings. It holds the bound item, its view holder and two click
 * callbacks, which subclasses set.
 */
public abstract class ImageItemBinding extends ViewDataBinding {
    protected MediaItem mData;
    protected androidx.recyclerview.widget.RecyclerView.e0_2 mViewHolder;
    protected yl.p_2<MediaItem, RecyclerView.e0_2, ml.a0_2> mItemCallback;
    protected yl.a_2<ml.a0_2> mCallback;
    public final android.widget.ImageView imageView;
    protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
