/*
 * Abstract binding for the image-picker item layout. It keeps a close button, an add button, a
 * frame container and a preview image. It also holds state for a concrete binding to read: the
 * attachment, its adapter view holder, the publishing view model, and the multi-select and
 * selected flags. Instances come from the static inflate methods, not from a constructor.
 */
package app.publisher.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.community.publisher.R;
import com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel;

import app.model.Attachment;

public abstract class ItemImagePickerBinding extends ViewDataBinding {

    protected boolean multiSelect;
    protected Attachment mItemState;
    protected RecyclerView.ViewHolder mAdapterHolder;
    protected PublishArticleViewModel viewModel;
    protected boolean selected;

    public final AppCompatImageView closeButton;
    public final AppCompatImageView addButton;
    public final FrameLayout container;
    public final ImageView preview;
    protected ItemImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView closeButton
        , AppCompatImageView addButton
        , FrameLayout container
        , ImageView preview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.addButton = addButton;
        this.container = container;
        this.preview = preview;
    }

    /**
     * Delegates to the four-argument form with the library's default DataBindingComponent.
     */
    public static ItemImagePickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemImagePickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast requires that inflating item_image_picker yields a binding of this type;
        // otherwise it throws ClassCastException.
        return (ItemImagePickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image_picker, root, attachToRoot, component);
    }

}
