/*
 * Binds a media tile that shows an attachment's thumbnail, a label, a dimming overlay and a
 * circular progress indicator, and removes the attachment when the thumbnail is clicked. Setting
 * the item or handler sets a bit in mDirtyFlags and requests a rebind, and so does a change in any
 * of the attachment model's three ObservableBoolean fields (error, progress and uploading).
 * executeBindings takes and clears those bits and re-reads only the values whose bits are pending.
 * It then re-registers the observed fields under local ids 0 to 2 and updates only the views those
 * bits affect.
 */
package app.publisher.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.article.ArticleEditListener;
import app.publisher.ui.PublishBindings;
import app.model.Attachment;
import app.model.RichArticleItem;
import variables.BindingVariables;
import xe.ClickCallbacks;

public class MediaItemProgressBinding extends BaseMediaItemBinding implements ClickCallbacks.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView label;
    private final View overlay;
    private final CircularProgressIndicator progressIndicator;
    private final View.OnClickListener clickListener;

    public MediaItemProgressBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is given, so all six views, indexes 0 to 5, are found by their binding tags,
        // which are cleared below once found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MediaItemProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three observable fields that executeBindings
        // registers under ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (ImageView) bindings[5]
            );
        this.container.setTag(null);
        this.actionIcon.setTag(null);
        this.thumbnail.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.overlay = (View) bindings[3];
        this.overlay.setTag(null);
        this.progressIndicator = (CircularProgressIndicator) bindings[4];
        this.progressIndicator.setTag(null);
        setRootTag(root);
        // A ClickCallbacks with source id 1, attached to the thumbnail only on a full rebind.
        clickListener = new ClickCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 error field, 0x2 progress field, 0x4 uploading field, 0x8 handler,
                // 0x10 item, 0x20 everything. Bit 0x20 lies inside every mask executeBindings
                // tests, so it refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.callback == variableId) {
            setHandler((ArticleEditListener) variable);
        }
        else if (BindingVariables.bean == variableId) {
            setItem((RichArticleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(RichArticleItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x10 falls in every mask that reads the attachment model, so a new item re-reads
            // all three observed fields and the label.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    @Override
    public void setHandler(ArticleEditListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 matches only the 0x38 and 0x3f masks, so a new handler rebinds just the
            // action icon.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are those passed to updateRegistration: 0 is the error field, 1 the
        // progress field and 2 the uploading field. A true result makes the library schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onItemStateChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onItemDataChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onItemLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onItemStateChanged(ObservableBoolean ItemState, int fieldId) {
        // Only a whole-object change (_all), which ObservableBoolean.set reports, marks the bit;
        // other property ids are ignored.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemDataChanged(ObservableBoolean ItemData, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemLoadingChanged(ObservableBoolean ItemLoading, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so bits set by other threads during
            // this pass trigger a later pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleEditListener handler = mHandler;
        RichArticleItem item = mItem;
        ObservableBoolean itemErrorVisible = null;
        int overlayVisibility = 0;
        Attachment itemAttachmentUiModel;
        int thumbnailVisibility;
        int progressVisibility;
        boolean itemLoading;
        int labelVisibility;
        boolean errorVisible;

        // 0x3f is the union of all six bits. When none is set, every value falls back to zero or
        // false and no registration changes.
        if ((dirtyFlags & 0x3fL) != 0) {
            // read item.data
            itemAttachmentUiModel = item != null ? item.getAttachmentUiModel() : null;
            ObservableBoolean errorVisibleField;
            if ((dirtyFlags & 0x31L) != 0) {
                errorVisibleField = itemAttachmentUiModel != null ? itemAttachmentUiModel.getErrorVisible() : null;
                // Registering a null field releases the earlier registration, so an item without
                // an attachment stops receiving updates from an old one.
                updateRegistration(0, errorVisibleField);
                errorVisible = errorVisibleField != null ? errorVisibleField.get() : false;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (errorVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // The thumbnail follows the error flag: true gives VISIBLE, and false or a missing
                // field gives GONE.
                thumbnailVisibility = ((errorVisible) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                thumbnailVisibility = 0;
                errorVisible = false;
                errorVisibleField = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean progressVisibleField = itemAttachmentUiModel != null ? itemAttachmentUiModel.getProgressVisible() : null;
                updateRegistration(1, progressVisibleField);
                boolean progressVisible = progressVisibleField != null ? progressVisibleField.get() : false;
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= progressVisible ? 0x80L : 0x40L;
                }
                progressVisibility = ((progressVisible) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x35L) != 0) {
                ObservableBoolean loadingField = itemAttachmentUiModel != null ? itemAttachmentUiModel.getUploadingState() : null;
                updateRegistration(2, loadingField);
                // A missing model or field counts as not uploading.
                itemLoading = loadingField != null ? loadingField.get() : false;
                if ((dirtyFlags & 0x35L) != 0) {
                    if (itemLoading) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            else {
                itemLoading = false;
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // read item.getHasPlayableMedia()
                boolean itemHasPlayableMedia = item != null ? item.getHasPlayableMedia() : false;
                if ((dirtyFlags & 0x30L) != 0) {
                    dirtyFlags |= itemHasPlayableMedia ? 0x2000L : 0x1000L;
                }
                labelVisibility = ((itemHasPlayableMedia) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                labelVisibility = 0;
            }
            itemErrorVisible = errorVisibleField;
        }
        else {
            labelVisibility = 0;
            itemLoading = false;
            progressVisibility = 0;
            thumbnailVisibility = 0;
            errorVisible = false;
            itemAttachmentUiModel = null;
        }
        // when not loading, the overlay depends on the error state
        if ((dirtyFlags & 0x4000L) != 0) {
            ObservableBoolean errorVisibleField = itemAttachmentUiModel != null ? itemAttachmentUiModel.getErrorVisible() : itemErrorVisible;
            updateRegistration(0, errorVisibleField);
            if (errorVisibleField != null) {
                errorVisible = errorVisibleField.get();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                dirtyFlags |= errorVisible ? 0x800L : 0x400L;
            }
        }
        // overlay is shown while loading or on error
        if ((dirtyFlags & 0x35L) != 0) {
            // For example, uploading true makes the overlay VISIBLE whatever the error flag says,
            // while uploading false with error false leaves it GONE.
            if (itemLoading) {
                errorVisible = true;
            }
            if ((dirtyFlags & 0x35L) != 0) {
                dirtyFlags |= errorVisible ? 0x200L : 0x100L;
            }
            overlayVisibility = ((errorVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Runs on a handler, item or full change, and the attachment model may be null here.
            PublishBindings.bindImage(this.actionIcon, itemAttachmentUiModel, handler);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only a full rebind (0x20) attaches the listener, and the final listener is never
            // swapped.
            this.thumbnail.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.thumbnail.setVisibility(thumbnailVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.label.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            this.overlay.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.progressIndicator.setVisibility(progressVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ArticleEditListener handler = mHandler;
        RichArticleItem item = mItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            // The item is passed as read at click time and may be null.
            handler.removeAttachment(item);
        }
    }

    /**
     * Replaced by 0x20 in the constructor, because field initializers run after the super
     * constructor returns and before invalidateAll is called.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
