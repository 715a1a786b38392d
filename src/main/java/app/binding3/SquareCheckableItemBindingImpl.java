/*
 * Binds a square checkable media cell (a container, an image view and a check button) from four
 * variables: item, checkable model, selection holder and click function. Setters record a dirty
 * bit and request a rebind, and executeBindings consumes the bits and refreshes only the affected
 * groups. The item gives the image, its content description and its transition name. The checkable
 * model decides whether the check button shows, and both together feed the checked and enabled
 * bindings.
 */
package app.binding3;

import com.oplus.microfiche.R;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.binding.BR;
import app.media.ui.CheckBindingsKt;
import app.media3.MediaItem;
import callback.ClickHandler;
import com.oplus.microfiche.internal.widget.SquareFrameLayout;
import gallery.GalleryViewModel;
import gallery.ImageBinding;
import gallery.MediaViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class SquareCheckableItemBindingImpl extends CheckableItemBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final SquareFrameLayout mContainer;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Bit 0x1 is the click function, 0x2 the item, 0x4 the checkable model, 0x8 the selection and
     * 0x10 a full rebind; every mask below contains 0x10.
     */
    private long mDirtyFlags = -1L;

    public SquareCheckableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: the container at 0, the image at 1 and the check button at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SquareCheckableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 1 go to the base class as the check button and image view.
        super(bindingComponent, root, 0, (com.oplus.microfiche.internal.widget.CheckableButton) bindings[2], (android.widget.ImageView) bindings[1]);
        this.checkButton.setTag(null);
        this.mContainer = (SquareFrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        // Sets the flags to 0x10, so the first pass runs every group and attaches the click
        // listener.
        invalidateAll();
    }

    /**
     * sourceId is not examined, because only one ClickHandler, with id 1, is created.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        MediaItem mItem = this.mItem;
        Function2<MediaItem, RecyclerView.ViewHolder, Unit> mOnItemClick = this.mOnItemClick;
        gallery.MediaViewHolder mSelection = this.mSelection;
        boolean OnItemClickJavaLangObjectNull = mOnItemClick != null;

        // The item and holder are passed even if null; with no click function the click does
        // nothing.
        if (OnItemClickJavaLangObjectNull) {
            mOnItemClick.invoke(mItem, mSelection);
        }
    }

    public void setCheckable(@Nullable gallery.GalleryViewModel Checkable) {
        this.mCheckable = Checkable;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.checkable);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so bits set by setters during this pass stay
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MediaItem item = this.mItem;
        gallery.GalleryViewModel checkable = this.mCheckable;
        Uri oldImageEntryUri = null;
        String oldImageEntryDisplayName = null;
        String transitionName = null;
        String contentDescription = null;
        boolean checkableIsSingleMode = false;
        int checkButtonVisibility = 0;
        // The outer mask 0x16 covers an item change, a checkable change or a full rebind, and the
        // inner masks split it. For example, setCheckable alone gives 0x4, so 0x4 & 0x12 is 0 and
        // the image is not reloaded, while 0x4 & 0x14 refreshes the check button.
        if ((dirtyFlags & 0x16L) != 0) {

            if ((dirtyFlags & 0x12L) != 0) {
                if (item != null) {
                    oldImageEntryUri = item.uri;
                    oldImageEntryDisplayName = item.displayName;
                }

                // The uri's string becomes the transition name; a null item or uri gives null.
                transitionName = (oldImageEntryUri != null) ? oldImageEntryUri.toString() : null;
                // The display name fills a format argument of a string resource to give the
                // content description.
                contentDescription = imageView.getResources().getString(R.string.nova_community_description_media_name, oldImageEntryDisplayName);
            }
            if ((dirtyFlags & 0x14L) != 0) {
                // A null checkable counts as not single mode, which leaves the button visible,
                // since the starting 0 is View.VISIBLE.
                if (checkable != null) {
                    checkableIsSingleMode = checkable.isSingleMode();
                }

                if ((dirtyFlags & 0x14L) != 0) {
                    if (checkableIsSingleMode) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // the check button is hidden in single selection mode
                if (checkableIsSingleMode) {
                    checkButtonVisibility = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.checkButton.setVisibility(checkButtonVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The checked and enabled calls take both the item and the checkable, so they rerun
            // when either changes.
            CheckBindingsKt.bindChecked(this.checkButton, checkable, item);
            CheckBindingsKt.bindEnabled(this.mContainer, checkable, item);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mContainer.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(contentDescription);
            }
            // View.setTransitionName exists only from API 21, hence the version check.
            if (getBuildSdkInt() >= 21) {
                this.imageView.setTransitionName(transitionName);
            }
            ImageBinding.loadImage(this.imageView, oldImageEntryUri);
        }
    }

    public void setOnItemClick(@Nullable Function2<MediaItem, RecyclerView.ViewHolder, Unit> OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.onItemClick);
        super.requestRebind();
    }

    public void setItem(@Nullable MediaItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Bit 0x8 matches no mask in executeBindings, because the holder is only used when a click is
     * handled.
     */
    public void setSelection(@Nullable gallery.MediaViewHolder Selection) {
        this.mSelection = Selection;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Routes by variable id to a setter. Unknown ids return false, and a value of the wrong type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.onItemClick == variableId) {
            setOnItemClick((Function2<MediaItem, RecyclerView.ViewHolder, Unit>) variable);
        } else if (BR.item == variableId) {
            setItem((MediaItem) variable);
        } else if (BR.checkable == variableId) {
            setCheckable((gallery.GalleryViewModel) variable);
        } else {
            if (BR.holder != variableId) {
                return false;
            }
            setSelection((gallery.MediaViewHolder) variable);
        }
        return true;
    }

    /**
     * The local field count is 0, so no observable field change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
