/*
 * Binds one banner card: the item's image URL is loaded into the image view, and taps on the image
 * are reported to the presenter together with the item and position. Each setter stores its value,
 * ORs in a dirty bit and requests a rebind, and executeBindings then reloads the image only for
 * the item or full-rebind bits. Presenter and position cause no view work, because onClick reads
 * all three fields at the moment of the tap.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.post.attachment.BindingAdapters;
import callback.ClickHandler;
import app.explore.listener.ExploreListener;
import app.model.BannerItem;

import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

/**
 * Binds one banner image. Dirty bits: 1 presenter, 2 position, 4 item, 8 full invalidation.
 */
public class LayoutExploreItemBannerBindingImpl extends LayoutExploreItemBannerBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only the card is found by id, at slot 2, while the root and the image fill slots 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor with id 1, which onClick does not look at.
     */
    private final View.OnClickListener mCallback;

    static {
        sViewsWithIds.put(R.id.cv, 2);
    }

    public LayoutExploreItemBannerBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, sViewsWithIds));
    }

    /**
     * The callback id is ignored. Item and position are passed on as they are, possibly null, and
     * without a presenter the tap is dropped.
     */
    @Override
    public final void onClick(int i, View view) {
        ExploreListener exploreListener = this.presenter;
        Integer num = this.position;
        BannerItem bannerItem = this.item;
        if (exploreListener != null) {
            exploreListener.onPieceClick(bannerItem, num);
        }
    }

    @Override
    public void setItem(BannerItem bannerItem) {
        this.item = bannerItem;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setter called during binding leaves fresh
            // bits for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BannerItem bannerItem = this.item;
        // 12 = 8|4: the image reloads on an item change or full invalidation. A null item loads a
        // null URL.
        long j2 = 12 & j;
        String imageUrl = (j2 != 0 && bannerItem != null) ? bannerItem.getImageUrl() : null;
        // The listener is attached only on full invalidation; the callback is final, so one attach
        // suffices.
        if ((j & 8) != 0) {
            this.image.setOnClickListener(this.mCallback);
        }
        if (j2 != 0) {
            // Runs even when imageUrl is null, so setItem(null) still reaches the image adapter
            // with a null URL.
            BindingAdapters.loadImageFromString(this.image, imageUrl, null, null);
        }
    }

    @Override
    public void setPresenter(ExploreListener exploreListener) {
        this.presenter = exploreListener;
        synchronized (this) {
            // Bit 1 has no branch in executeBindings; it only makes hasPendingBindings report work
            // until the next pass clears it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer num) {
        this.position = num;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Any id other than presenter, position or item returns false and changes nothing.
        if (BR.presenter == i) {
            setPresenter((ExploreListener) obj);
        } else if (BR.position == i) {
            setPosition((Integer) obj);
        } else if (BR.item != i) {
            return false;
        } else {
            setItem((BannerItem) obj);
        }
        return true;
    }

    private LayoutExploreItemBannerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has a change to report.
        super(bindingComponent, view, 0, (CardView) bindings[2], (ImageFilterView) bindings[1]);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Assigned before invalidateAll, so the callback exists by the time the full-rebind pass
        // attaches it to the image.
        this.mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
