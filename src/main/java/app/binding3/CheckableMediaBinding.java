/*
 * Base binding for a checkable media cell. The check button and image view are public final
 * fields, while the item, checkable model, selection holder and click function are protected slots
 * that a subclass fills through its setters and reads when rebinding.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.media3.MediaItem;
import com.oplus.microfiche.internal.widget.CheckableButton;
import gallery.GalleryViewModel;
import gallery.MediaViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class CheckableMediaBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.oplus.microfiche.internal.widget.CheckableButton checkButton;
    @NonNull
    public final android.widget.ImageView imageView;
    // values
    protected MediaItem mItem;
    protected gallery.GalleryViewModel mCheckable;
    protected gallery.MediaViewHolder mSelection;
    protected Function2<MediaItem, RecyclerView.ViewHolder, Unit> mOnItemClick;

    /**
     * The first three arguments go to ViewDataBinding unchanged, and the two views are kept
     * exactly as passed in.
     */
    protected CheckableMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckableButton checkButton, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkButton = checkButton;
        this.imageView = imageView;
    }
}
