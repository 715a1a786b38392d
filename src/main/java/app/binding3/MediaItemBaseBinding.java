/*
 * Common base for the two media item row bindings. It keeps the four views each subclass
 * constructor hands in and the three bound variables. It declares the setters every concrete
 * binding implements, so callers can bind either layout variant through this one type.
 */
package app.binding3;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.media3.MediaItem;

import com.oplus.microfiche.internal.widget.MediaCheckBox;

import gallery.GalleryViewModel;
import ui.selection.MediaViewModel;

public abstract class MediaItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final com.oplus.microfiche.internal.widget.MediaCheckBox mediaCheckBox;
    /**
     * Not marked NonNull because the variant without a divider passes null here.
     */
    public final android.view.View divider;
    @NonNull
    public final android.view.View selectedMedias;
    protected MediaItem config;
    protected GalleryViewModel mediaItem;
    protected MediaViewModel viewModel;

    protected MediaItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, MediaCheckBox mediaCheckBox, View divider, View selectedMedias) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.mediaCheckBox = mediaCheckBox;
        this.divider = divider;
        this.selectedMedias = selectedMedias;
    }

    public abstract void setConfig(@Nullable MediaItem config);

    public abstract void setMediaItem(@Nullable GalleryViewModel mediaItem);

    public abstract void setViewModel(@Nullable MediaViewModel viewModel);
}
