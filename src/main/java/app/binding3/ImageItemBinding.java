/*
 * Base binding for a cell that shows one media item in an image view. It keeps the item, its view
 * holder and two click callbacks as protected fields; the subclass sets them through its setters
 * and reads them when a click arrives.
 */
package app.binding3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.media3.MediaItem;

public abstract class ImageItemBinding extends ViewDataBinding {
    protected MediaItem mData;
    protected androidx.recyclerview.widget.RecyclerView.ViewHolder mViewHolder;
    protected Function2<MediaItem, RecyclerView.ViewHolder, Unit> mItemCallback;
    protected Function0<Unit> mCallback;
    public final android.widget.ImageView imageView;
    protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
