/*
 * Loads a gallery item's picture into a BigImageView and swaps the address when the item's
 * observable showLarger flag changes. setItem sets bit 0x2, a showLarger change reported through
 * onFieldChange sets 0x1, and invalidateAll sets the full-rebind bit 0x4. executeBindings copies
 * and clears these bits under the lock, then registers showLarger as local field 0 on every pass,
 * so the binding keeps listening to whichever item is current. A URL is pushed to the view only
 * when one can be built.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.github.piasy.biv.view.BigImageView;
import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.GalleryItemUiModel;

import app.model.AttachmentInfo;
import app.post.attachment.BindingAdapters;

/** Shows item.image: the original once item.showLarger is set, else the medium image. */
public class LayoutGalleryImageBinding extends ImageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public LayoutGalleryImageBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root and slot 1 is the image view, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutGalleryImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observable (showLarger) that executeBindings
        // registers under id 0.
        super(bindingComponent, root, 1, (BigImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with only the full-rebind bit, which mask 7 in
            // executeBindings still matches.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((GalleryItemUiModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(GalleryItemUiModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications from field 0 mark the binding dirty.
        // ObservableBoolean.set reports its change as BR._all, so toggling showLarger reaches this
        // branch.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GalleryItemUiModel item = mItem;
        String url = null;
        if ((dirtyFlags & 7L) != 0) {
            ObservableBoolean showLarger = item != null ? item.getShowLarger() : null;
            // Registering again on each pass moves the listener to the new item's flag after
            // setItem. A null item passes null, which drops the registration.
            updateRegistration(0, showLarger);
            AttachmentInfo image = item != null ? item.getImage() : null;
            if (image != null) {
                // Example: showLarger true gives image.getUrl(), while false or a null flag gives
                // image.getImageUrl(0, 0).
                url = showLarger != null && showLarger.get() ? image.getUrl() : image.getImageUrl(0, 0);
            }
            // With no item or no image, url stays null and the adapter is skipped, so the view
            // keeps whatever it showed before.
            if (url != null) {
                BindingAdapters.showBigImage(this.imageView, url);
            }
        }
    }
}
