/*
 * Binds a selected video attachment tile made of close and add buttons, a preview, a caption and a
 * progress area. Five plain variables (expanded, item, showCover, viewHolder, viewModel) and two
 * observable flags on the attachment (progress and error) feed executeBindings. That method
 * computes visibilities only for the dirty inputs. The bits are 1 progress field, 2 error field, 4
 * expanded, 8 item, 16 showCover, 32 viewHolder, 64 viewModel and 128 full invalidate; higher bits
 * are set only in the local copy during a pass. Preview clicks go to onClick, which hands the
 * attachment to the view model's draft.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel;

import callback.ClickCallbacks;
import app.model.Attachment;
import app.model.AttachmentListener;
import app.publisher.ui.PublishBindings;
import variables.BindingVariables;

/**
 * An item binding for displaying a selected video.
 */
public class VideoArticleItemBinding extends ItemImagePickerBinding implements ClickCallbacks.ClickHandler {
    // Fields --------------------------------------------------------------------------------------

    private final View progressContainer;
    /**
     * These three views live only in this class, while the base holds the other four.
     */
    private final CircularProgressIndicator progressIndicator;
    private final TextView captionText;

    /**
     * Uses the single ClickCallbacks id 1 and is attached to the preview on a full rebind.
     */
    private final View.OnClickListener clickListener;

    // Constructors and Initializers ---------------------------------------------------------------

    public VideoArticleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps seven tagged views. The base gets slots 0, 1, 2 and 6, and this class keeps 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VideoArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 means slot 0 observes progressVisible and slot 1 observes
        // errorVisible.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[2], (FrameLayout) bindings[0], (ImageView) bindings[6]
        );

        // Clears the tags that mapBindings used to locate the views.
        closeButton.setTag(null);
        addButton.setTag(null);
        container.setTag(null);
        preview.setTag(null);

        this.captionText = (TextView) bindings[3];
        this.captionText.setTag(null);

        this.progressContainer = (View) bindings[4];
        this.progressContainer.setTag(null);

        this.progressIndicator = (CircularProgressIndicator) bindings[5];
        this.progressIndicator.setTag(null);


        setRootTag(root);

        clickListener = new ClickCallbacks(this, 1);

        // Sets bit 128 after the all-bits initializer, so the first pass evaluates every branch.
        invalidateAll();
    }

    // Binding methods -----------------------------------------------------------------------------

    public void setShowCover(boolean selected) {
        // Stored in selected. Bit 16 drives caption visibility through mask 144.
        this.selected = selected;

        synchronized (this) {
            mDirtyFlags |= 16L;
        }

        notifyPropertyChanged(BindingVariables.showCover);
        super.requestRebind();
    }

    public void setExpanded(boolean multiSelect) {
        // Stored in multiSelect. Bit 4 swaps close and add button visibility through mask 132.
        this.multiSelect = multiSelect;

        synchronized (this) {
            mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(BindingVariables.expanded);
        super.requestRebind();
    }

    public void setViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Bit 32 rebinds the container's item click through mask 224, together with the view
        // model.
        this.mAdapterHolder = viewHolder;

        synchronized (this) {
            mDirtyFlags |= 32L;
        }

        notifyPropertyChanged(BindingVariables.viewHolder);
        super.requestRebind();
    }

    public void setViewModel(PublishArticleViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 64L;
        }

        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    // ClickHandler implementation -----------------------------------------------------------------

    @Override
    public final void onClick(int id, View view) {
        // The view model, its draft and the item are read at click time. If the view model or its
        // draft is null nothing happens, but a null item is still passed on.
        final PublishArticleViewModel viewModel = this.viewModel;
        final Attachment attachment = mItemState;

        final boolean viewModelAvailable = (viewModel != null);
        if (viewModelAvailable) {
            final AttachmentListener listener = viewModel.getDraft();
            final boolean listenerAvailable = (listener != null);
            if (listenerAvailable) {
                listener.onAttachmentAdded(attachment);
            }
        }
    }

    // Bindings overrides --------------------------------------------------------------------------

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock, so changes during the pass mark
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final boolean isMultiSelectionModeEnabled = multiSelect;
        final Attachment item = mItemState;
        final boolean showCover = selected;
        final RecyclerView.ViewHolder adapterHolder = mAdapterHolder;
        final PublishArticleViewModel viewModel = this.viewModel;

        int value_1_visibility = 0;
        int value_0_visibility = 0;

        // Mask 132 matches expanded or a full rebind. In multi-select the close button shows and
        // the add button hides; otherwise it is the reverse.
        if ((dirtyFlags & 132L) != 0) {
            if ((dirtyFlags & 132L) != 0) {
                if (isMultiSelectionModeEnabled) {
                    dirtyFlags |= 512L;
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 256L;
                    dirtyFlags |= 4096L;
                }
            }

            value_1_visibility = (isMultiSelectionModeEnabled) ? View.GONE : View.VISIBLE;
            value_0_visibility = (isMultiSelectionModeEnabled) ? View.VISIBLE : View.GONE;
        }

        boolean value_8_progressVisible = false;
        int value_7_visibility = 0;
        ObservableBoolean item_01_getProgressVisible = null;

        boolean value_5_errorVisible = false;
        ObservableBoolean item_10_getErrorVisible = null;

        int value_3_visibility = 0;

        // Mask 139 matches progress, error, item or a full rebind. progressVisible is read here
        // and its observer is re-registered in slot 0, which drops a previous item's flag.
        if ((dirtyFlags & 139L) != 0) {
            if (item != null) {
                item_01_getProgressVisible = item.getProgressVisible();
            }
            updateRegistration(0, item_01_getProgressVisible);

            if (item_01_getProgressVisible != null) {
                value_8_progressVisible = item_01_getProgressVisible.get();
            }

            if ((dirtyFlags & 139L) != 0) {
                if (value_8_progressVisible) dirtyFlags |= 2048L;
                else dirtyFlags |= 1024L;
            }
            if ((dirtyFlags & 137L) != 0) {
                if (value_8_progressVisible) dirtyFlags |= 524288L;
                else dirtyFlags |= 262144L;
            }

            // The indicator is gone only when progress is false. When 137 does not match, the
            // value is unused because the indicator is set under the same mask.
            if (((dirtyFlags & 137L) != 0) && !value_8_progressVisible) {
                value_7_visibility = View.GONE;
            } else {
                value_7_visibility = View.VISIBLE;
            }

            // The error flag is read only when error, item or a full rebind is dirty, and its
            // observer goes in slot 1. The preview is visible only while the error flag is true.
            if ((dirtyFlags & 138L) != 0) {
                if (item != null) {
                    item_10_getErrorVisible = item.getErrorVisible();
                }
                updateRegistration(1, item_10_getErrorVisible);

                if (item_10_getErrorVisible != null) {
                    value_5_errorVisible = item_10_getErrorVisible.get();
                }

                if ((dirtyFlags & 138L) != 0) {
                    if (value_5_errorVisible) dirtyFlags |= 131072L;
                    else dirtyFlags |= 65536L;
                }

                value_3_visibility = (value_5_errorVisible) ? View.VISIBLE : View.GONE;
            }
        }

        int value_2_visibility = 0;

        if ((dirtyFlags & 144L) != 0) {
            if ((dirtyFlags & 144L) != 0) {
                if (showCover) dirtyFlags |= 2097152L;
                else dirtyFlags |= 1048576L;
            }

            value_2_visibility = (showCover) ? View.VISIBLE : View.GONE;
        }

        // The error flag is also needed for the progress container when no progress is shown
        if ((dirtyFlags & 1024L) != 0) {
            // Example: only progress changed (flags 1) and it is now false, so bit 1024 was set
            // above while 1 & 138 skipped the error read. Reading it here lets the container below
            // use the real error flag instead of false. When progress is true the OR is already
            // true, so no read is needed.
            if (item != null) {
                item_10_getErrorVisible = item.getErrorVisible();
            }
            updateRegistration(1, item_10_getErrorVisible);

            if (item_10_getErrorVisible != null) {
                value_5_errorVisible = item_10_getErrorVisible.get();
            }

            if ((dirtyFlags & 138L) != 0) {
                if (value_5_errorVisible) dirtyFlags |= 131072L;
                else dirtyFlags |= 65536L;
            }
        }

        int value_6_visibility = 0;

        // The container is visible if progress or error is on. For example, progress false and
        // error true gives VISIBLE while the indicator stays GONE.
        if ((dirtyFlags & 139L) != 0) {
            final boolean progressOrErrorVisible = value_8_progressVisible || value_5_errorVisible;
            if ((dirtyFlags & 139L) != 0) {
                if (progressOrErrorVisible) dirtyFlags |= 32768L;
                else dirtyFlags |= 16384L;
            }

            value_6_visibility = (progressOrErrorVisible) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 132L) != 0) {
            this.closeButton.setVisibility(value_0_visibility);
            this.addButton.setVisibility(value_1_visibility);
        }

        if ((dirtyFlags & 136L) != 0) {
            // Mask 136 matches an item change or a full rebind, and the image is taken from the
            // attachment.
            PublishBindings.bindImage(this.addButton, item, null);
        }

        if ((dirtyFlags & 224L) != 0) {
            // Mask 224 matches viewHolder, viewModel or a full rebind, since the click binding
            // needs both values.
            PublishBindings.bindItemClick(this.container, adapterHolder, viewModel);
        }

        if ((dirtyFlags & 128L) != 0) {
            // Attached only on a full rebind because the listener never changes.
            this.preview.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 138L) != 0) {
            this.preview.setVisibility(value_3_visibility);
        }

        if ((dirtyFlags & 144L) != 0) {
            this.captionText.setVisibility(value_2_visibility);
        }

        if ((dirtyFlags & 139L) != 0) {
            this.progressContainer.setVisibility(value_6_visibility);
        }

        if ((dirtyFlags & 137L) != 0) {
            this.progressIndicator.setVisibility(value_7_visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so only local bits count.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    // ItemImagePickerBinding overrides ------------------------------------------------------------

    public void setItem(Attachment item) {
        // Bit 8 reaches every item-dependent branch: the button image, progress, error and
        // container visibility.
        this.mItemState = item;

        synchronized (this) {
            mDirtyFlags |= 8L;
        }

        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 128, which every input mask in executeBindings
            // includes.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the registrations in executeBindings: 0 for progress and 1 for error.
        switch (localFieldId) {
            case 0:
                return onChangeItemProgressVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeItemErrorVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object data) {
        boolean variableSet = true;

        // The boolean variables are unboxed, so null data for expanded or showCover throws
        // NullPointerException. Unknown ids return false.
        if (BindingVariables.expanded == variableId) {
            setExpanded((boolean) data);
        } else if (BindingVariables.item == variableId) {
            setItem((Attachment) data);
        } else if (BindingVariables.showCover == variableId) {
            setShowCover((boolean) data);
        } else if (BindingVariables.viewHolder == variableId) {
            setViewHolder((RecyclerView.ViewHolder) data);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((PublishArticleViewModel) data);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    private boolean onChangeItemErrorVisible(ObservableBoolean observer, int fieldId) {
        // An error flag change marks bit 2 and returns true to schedule a rebind, which
        // re-evaluates masks 138 and 139.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemProgressVisible(ObservableBoolean observer, int fieldId) {
        // A progress flag change marks bit 1, which re-evaluates masks 137 and 139, including the
        // progress container.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    // Fields --------------------------------------------------------------------------------------

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no includes or id-only views, so all seven views are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // Fields --------------------------------------------------------------------------------------
    private long mDirtyFlags = -1;
}
