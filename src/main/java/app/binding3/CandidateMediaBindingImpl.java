/*
 * Binds one candidate media cell (a container, a shaped image and a caption) from four variables:
 * item, selected flag, click function and view holder. Each setter stores its value, ORs a bit
 * into mDirtyFlags under the instance lock and asks for a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. The item drives the image,
 * its content description and the caption's visibility, and the selected flag drives the image
 * stroke width. Container clicks reach _internalCallbackOnClick through a ClickHandler, which
 * hands the current item and holder to the click function.
 */
package app.binding3;

import com.oplus.microfiche.R;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.binding.BR;
import app.media3.MediaItem;
import callback.ClickHandler;
import com.google.android.material.imageview.ShapeableImageView;
import gallery.ImageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class CandidateMediaBindingImpl extends CandidateMediaItemBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mContainer;
    @NonNull
    private final ShapeableImageView mImage;
    @NonNull
    private final TextView mCaption;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Bit 0x1 is the click function, 0x2 the item, 0x4 the view holder, 0x8 the selected flag and
     * 0x10 a full rebind. Every update mask below includes 0x10, so a full rebind runs every
     * group.
     */
    private long mDirtyFlags = -1L;

    public CandidateMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of bound views; the returned array holds the container, image and
        // caption at indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CandidateMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mContainer = (FrameLayout) bindings[0];
        // The tags used to locate views while mapping are cleared once each view is held in a
        // field.
        this.mContainer.setTag(null);
        this.mImage = (ShapeableImageView) bindings[1];
        this.mImage.setTag(null);
        this.mCaption = (TextView) bindings[2];
        this.mCaption.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        // Replaces the all-ones starting value with 0x10, so the first pass binds everything,
        // including the click listener.
        invalidateAll();
    }

    /**
     * Bit 0x4 matches no mask in executeBindings, because the holder is only read when a click
     * arrives.
     */
    public void setViewHolder(@Nullable RecyclerView.ViewHolder mSelection) {
        this.viewHolder = mSelection;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        MediaItem mItem = config;
        Function2<MediaItem, RecyclerView.ViewHolder, Unit> mClickHandler = clickHandler;
        RecyclerView.ViewHolder mViewHolder = viewHolder;
        // With no click function the click is dropped; the item and holder are passed on even if
        // null.
        boolean clickHandlerJavaLangObjectNull = mClickHandler != null;

        if (clickHandlerJavaLangObjectNull) {
            mClickHandler.invoke(mItem, mViewHolder);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called during binding leaves a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MediaItem mItem = config;
        boolean selected = this.selected;
        float strokeWidth = 0.0F;
        Uri itemUri = null;
        String itemDisplayName = null;
        boolean itemIsGif = false;
        int captionVisibility = 0;
        String contentDescription = null;

        // Runs on an item change or a full rebind (0x2 | 0x10). For example, setItem alone gives
        // 0x2, and 0x2 & 0x18 is 0, so the stroke is left alone.
        if ((dirtyFlags & 0x12L) != 0) {
            // A null item leaves the uri and name null and the GIF flag false, which hides the
            // caption.
            if (mItem != null) {
                itemUri = mItem.uri;
                itemIsGif = mItem.isGif();
                itemDisplayName = mItem.displayName;
            }

            if ((dirtyFlags & 0x12L) != 0) {
                if (itemIsGif) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // the caption is only shown for GIF items
            captionVisibility = itemIsGif ? View.VISIBLE : View.GONE;
            // The display name fills a format argument of a string resource to give the image's
            // content description.
            contentDescription = mImage.getResources().getString(R.string.nova_community_description_media_name, itemDisplayName);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // getDimension returns pixels for the chosen resource: the selected dimension when
            // selected is true, the normal one otherwise.
            strokeWidth = mImage.getResources().getDimension(selected
                    ? R.dimen.candidate_media_stroke_width_selected
                    : R.dimen.candidate_media_stroke_width_normal);
        }

        // The callback object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mContainer.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.mImage.setContentDescription(contentDescription);
            }
            ImageBinding.loadImage(this.mImage, itemUri);

            this.mCaption.setVisibility(captionVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mImage.setStrokeWidth(strokeWidth);
        }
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

    /**
     * Bit 0x1 schedules a rebind, but the function itself is read only when a click is handled.
     */
    public void setOnItemClick(@Nullable Function2<MediaItem, RecyclerView.ViewHolder, Unit> OnItemClick) {
        this.clickHandler = OnItemClick;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.onItemClick);
        super.requestRebind();
    }

    public void setItem(@Nullable MediaItem item) {
        this.config = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setSelected(boolean l) {
        this.selected = l;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Routes a variable by its id to the matching setter; unknown ids return false and set
     * nothing. A value of the wrong type throws ClassCastException, and the selected id needs a
     * non-null Boolean because the value is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.onItemClick == variableId) {
            setOnItemClick((Function2<MediaItem, RecyclerView.ViewHolder, Unit>) variable);
        } else if (BR.item == variableId) {
            setItem((MediaItem) variable);
        } else if (BR.holder == variableId) {
            setViewHolder((RecyclerView.ViewHolder) variable);
        } else {
            if (BR.selected != variableId) {
                return false;
            }
            setSelected((Boolean) variable);
        }
        return true;
    }

    /**
     * No observable fields are watched (the local field count given to the superclass is 0), so
     * there is never a change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
