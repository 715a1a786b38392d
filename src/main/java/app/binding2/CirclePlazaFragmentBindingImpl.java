/*
 * Binds the circle plaza screen and forwards its three bound inputs (circle, inset and tabItem)
 * into the included header binding, whose setters then mark the header's own dirty bits. The
 * header binding comes from the circle_plaza_header include via mapBindings and is attached with
 * setContainedBinding. It is invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this binding. executeBindings pushes down only the changed inputs, then
 * runs the header's bindings in the same pass.
 */
package app.binding2;

import android.graphics.Rect;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.model.CircleInfo;
import navigation.PlazaNavigator;

import com.garberex.appcompat.widget.tablayout.COUITabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlalor.community.circle.BR;
import com.ixlalor.community.circle.R;
import com.ixlalor.community.circle.ui.viewmodel.CirclePlazaViewModel;
import com.ixlalor.community.common.ui.widget.FitWindowFrameLayout;
import com.ixlalor.community.common.ui.widget.StateLayout;

public class CirclePlazaFragmentBindingImpl extends CirclePlazaBinding  {

    private static final IncludedLayouts CLASS_BINDINGS;
    private static final SparseIntArray VIEW_IDS;
    static {
        // Seven slots. Slot 1 (appBar) contains the circle_plaza_header include, whose binding is
        // placed in slot 2 and cast to CircleHeaderBaseBinding below.
        CLASS_BINDINGS = new IncludedLayouts(7);
        CLASS_BINDINGS.setIncludes(1,
            new String[]{"circle_plaza_header"},
            new int[]{2},
            new int[] {R.layout.circle_plaza_header});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.state_layout, 3);
        VIEW_IDS.put(R.id.tabs, 4);
        VIEW_IDS.put(R.id.viewPager, 5);
        VIEW_IDS.put(R.id.fab, 6);
    }
    // views
    private final FitWindowFrameLayout rootLayout;

    public CirclePlazaFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, CLASS_BINDINGS, VIEW_IDS));
    }
    private CirclePlazaFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the header binding and 1 is the circle object, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[1]
            , (FloatingActionButton) bindings[6]
            , (CircleHeaderBaseBinding) bindings[2]
            , (StateLayout) bindings[3]
            , (COUITabLayout) bindings[4]
            , (ViewPager2) bindings[5]
            );
        this.appBar.setTag(null);
        // Marks this binding as the header's container, so the header's rebind requests are routed
        // through this one.
        setContainedBinding(this.headerLayout);
        this.rootLayout = (FitWindowFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 is the header, 0x2 the circle, 0x4 the inset, 0x10 the tabItem and
                // 0x20 everything. The header is invalidated too, so a full refresh reaches its
                // views.
                mDirtyFlags = 0x20L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as well, so a caller checking this binding also waits
        // on the header.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.inset == variableId) {
                setInset((Rect) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((CirclePlazaViewModel) variable);
            }
            else if (BR.tabItem == variableId) {
                setTabItem((PlazaNavigator.ImageOptions) variable);
            }
            else if (BR.circle == variableId) {
                setCircle((CircleInfo) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCircle(CircleInfo circle) {
        // Observed as local field 1, so a whole-object notification from the circle reaches
        // onChangeCircleInfo.
        updateRegistration(1, circle);
        this.mCircle = circle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.circle);
        super.requestRebind();
    }

    @Override
    public void setTabItem(PlazaNavigator.ImageOptions tabItem) {
        this.mTabItem = tabItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tabItem);
        super.requestRebind();
    }

    @Override
    public void setInset(Rect inset) {
        this.mInset = inset;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.inset);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CirclePlazaViewModel viewModel) {
        // The value is only stored: no dirty bit is set and executeBindings never reads it, so
        // calling this alone schedules no rebind.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((CircleHeaderBaseBinding) object, fieldId);
            case 1 :
                return onChangeCircleInfo((CircleInfo) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change of the header sets 0x1. That makes executeBindings run but forwards
     * none of the three inputs; executeBindingsOn still lets the header flush its own work.
     */
    private boolean onChangeHeader(CircleHeaderBaseBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCircleInfo(CircleInfo CircleInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included header binding uses the same lifecycle owner.
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Rect inset = mInset;
        PlazaNavigator.ImageOptions tabItem = mTabItem;
        CircleInfo circle = mCircle;
        // Each input is forwarded when its own bit or the 0x20 bit is set. For example, after only
        // setTabItem the flags are 0x10: the 0x22 and 0x24 tests fail and 0x30 passes, so only
        // setClickHandler runs. The header then sets its 0x4 bit and rebinds just the avatar
        // image.
        if ((dirtyFlags & 0x22L) != 0) {
                this.headerLayout.setCircleInfo(circle);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                this.headerLayout.setClickHandler(tabItem);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                this.headerLayout.setInsets(inset);
        }
        // Runs the header's pending bindings now, in this pass, rather than leaving them for a
        // separate rebind.
        executeBindingsOn(headerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
