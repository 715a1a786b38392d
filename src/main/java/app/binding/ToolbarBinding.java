/*
 * Loads a circle image into the toolbar layout's ImageView. setViewModel stores a CircleMember and
 * marks bit 0x1, and invalidateAll marks 0x2. When either bit is set, executeBindings reads the
 * member's circle avatar URL and hands it to BindingAdapters.loadImageFromString.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.post.attachment.BindingAdapters;
import app.model.CircleMember;
import app.model.UserInfo;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

public class ToolbarBinding extends LargeAvatarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar is found by id into slot 2; it takes no bound value.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    /**
     * -1L keeps every bit pending until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ToolbarBinding(final DataBindingComponent bindingComponent, final View root) {
        // Three slots: 0 the ConstraintLayout, 1 the ImageView, 2 the toolbar. The super call
        // passes the toolbar before the image, in the parameter order of LargeAvatarBinding's
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (COUIToolbar) bindings[2]
                , (ImageView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No local fields are tracked (the super call passes 0), so field changes never trigger a
        // rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setViewModel during binding leaves its bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final CircleMember viewModelValue = mViewModel;
        final long changed = dirtyFlags & 0x3L;
        // viewModel == null ? null : viewModel.getCircle().getUrl()
        String circleUrl;
        if (changed != 0L) {
            UserInfo.Avatar circle;
            // Either a null member or a member without a circle yields a null URL, and
            // loadImageFromString is still called with it rather than skipped.
            if (viewModelValue != null) {
                circle = viewModelValue.getCircle();
            } else {
                circle = null;
            }
            if (circle != null) {
                circleUrl = circle.getUrl();
            } else {
                circleUrl = null;
            }
        } else {
            circleUrl = null;
        }

        if (changed != 0L) {
            BindingAdapters.loadImageFromString(this.imageView, circleUrl, null, null);
        }
    }

    @Override
    public void setViewModel(final CircleMember viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is consumed; other ids return false, and a value of another type
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((CircleMember) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
