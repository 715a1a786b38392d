/*
 * Shows or hides a LinearLayout root according to a PageEndState. setVisibilityModel stores the
 * model and marks bit 0x1, and executeBindings reads isHide and sets the container GONE or
 * VISIBLE. No observable is registered, so the view reflects isHide only as of the last pass. A
 * later change inside the same model shows only after setVisibilityModel or invalidateAll starts
 * another pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.circle.BR;

import app.comment.PageEndState;

public class VisibilityBinding extends LinearContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;

    public VisibilityBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the root LinearLayout is itself the bound container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private VisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full rebind; it shares mask 0x3 with the model bit, so either one
            // recomputes the visibility.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.visibilityModel is accepted; any other id returns false.
        if (BR.visibilityModel == variableId) {
            setVisibilityModel((PageEndState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVisibilityModel(PageEndState VisibilityModel) {
        this.containerViewModel = VisibilityModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visibilityModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageEndState VisibilityModel = this.containerViewModel;

        boolean visibilityModelIsHide = false;
        int visibilityModelIsHideInt_visibilityModel_isHide_VISIBLEGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            if (VisibilityModel != null) {
                // A null model leaves isHide false, so the container is shown. Example: isHide
                // true gives GONE, while false or no model gives VISIBLE.
                visibilityModelIsHide = VisibilityModel.isHide();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (visibilityModelIsHide) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            visibilityModelIsHideInt_visibilityModel_isHide_VISIBLEGONE = ((visibilityModelIsHide) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            LinearLayout container = this.container;
            container.setVisibility(visibilityModelIsHideInt_visibilityModel_isHide_VISIBLEGONE);
        }
    }
}
