/*
 * Abstract binding for one page of the image viewer. It holds the BigImageView and the current
 * gallery item and leaves storing the item to a subclass's setItem. inflate builds the layout
 * through the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.piasy.biv.view.BigImageView;
import com.ixlalor.community.common.ui.GalleryItemUiModel;
import com.ixlalor.community.common.ui.R;

/** Binding for layout_gallery_image: one page of the full-screen image viewer. */
public abstract class ImageItemBinding extends ViewDataBinding {
    @NonNull
    public final BigImageView imageView;

    /**
     * getItem returns this field. The abstract setItem is where a subclass stores the item.
     */
    protected GalleryItemUiModel mItem;

    protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BigImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setItem(@Nullable GalleryItemUiModel item);

    @Nullable
    public GalleryItemUiModel getItem() {
        return mItem;
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_gallery_image, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
