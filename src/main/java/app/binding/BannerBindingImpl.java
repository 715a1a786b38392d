/*
 * Binds the banner layout by handing its root frame, the banner data and the callbacks to
 * BindingAdapters.bindBanner whenever either variable changes. Each setter stores its variable,
 * sets that variable's dirty bit and asks for a rebind. executeBindings later takes and clears the
 * bits under the object's lock, then calls the adapter if any bit was set. The pager and indicator
 * are found by id and are not bound to data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.post.attachment.BindingAdapters;
import app.explore.ExploreCallbacks;
import app.home.model.BannerData;

import com.garberex.appcompat.widget.COUIPageIndicator;
import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.widget.ExploreBannerFrameLayout;

public class BannerBindingImpl extends BannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The pager and indicator ids map to slots 1 and 2 of the array mapBindings fills. Slot 0
        // is the root frame, so three slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlalor.community.common.ui.R.id.vp_banner, 1);
        sViewsWithIds.put(com.ixlalor.community.common.ui.R.id.banner_indicator, 2);
    }
    // dirty flag, all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public BannerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields no observable object is watched, so onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (COUIPageIndicator) bindings[2]
            , (ExploreBannerFrameLayout) bindings[0]
            , (ViewPager2) bindings[1]
            );
        this.bannerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind, 0x1 is the callbacks and 0x2 the banner data. The
                // constructor's call replaces the initial all-ones value with just this bit.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the handler and data ids are accepted. Any other id leaves both fields untouched
        // and returns false.
        if (BR.handler == variableId) {
            setViewModel((ExploreCallbacks) variable);
        }
        else if (BR.data == variableId) {
            setIndicatorModel((BannerData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIndicatorModel(@Nullable BannerData IndicatorModel) {
        this.indicatorModel = IndicatorModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ExploreCallbacks ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so a setter that runs during the pass sets its
            // bit again and schedules another rebind.
            mDirtyFlags = 0;
        }
        ExploreCallbacks viewModel = this.viewModel;
        BannerData indicatorModel = this.indicatorModel;

        // Mask 0x7 covers all three bits, so any single change, or the first pass, rebinds the
        // whole banner at once.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.bindBanner(this.bannerLayout, indicatorModel, viewModel);
        }
    }
}
