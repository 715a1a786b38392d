/*
 * Binds the report-submission layout. Its one bound value is the title, set to the name of the
 * view model's chosen report reason. Views are placed into five slots, and pending work is tracked
 * in a dirty mask where 1 means the reason LiveData changed, 2 means a new view model and 4 means
 * a full rebind. Setters and LiveData changes set bits and request a rebind. executeBindings takes
 * and clears the mask under the lock, registers the current reason LiveData, and writes the title.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garberex.appcompat.widget.COUIButton;
import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;
import com.ixlalor.community.common.viewmodel.CommonViewModel;

import app.model.ReportType;

/** The title shows the chosen reason: viewModel.reportReason.name. */
public class FragmentCommonReportSubmitBinding extends EditActionBaseBinding {

    /**
     * No included layouts, so only the id table below places views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 4 are found by view id. Slot 0 is the root and slot 1 is the title, which the
        // id table does not map.
        sViewsWithIds.put(R.id.report_reason, 2);
        sViewsWithIds.put(R.id.limit_tips, 3);
        sViewsWithIds.put(R.id.action_button, 4);
    }

    /**
     * It starts as all ones. The constructor's invalidateAll then replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    public FragmentCommonReportSubmitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentCommonReportSubmitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0: the reason LiveData observed in executeBindings.
        super(bindingComponent, root, 1, (TextView) bindings[1], (AppCompatEditText) bindings[2],
                (TextView) bindings[3], (COUIButton) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so only 4 remains. 4 is inside the 7 mask of
            // executeBindings.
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
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((CommonViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CommonViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks a new view model, so the next pass re-reads its reason LiveData.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 counts, and only with fieldId BR._all. That case sets bit 1 and
        // returns true to ask for a rebind.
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
            // The mask is copied and cleared under the lock, so a setter that runs during this
            // pass marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CommonViewModel viewModel = mViewModel;
        String name = null;
        // 7 covers all three bits. For example, setViewModel alone leaves 2, and 2 & 7 is 2, so
        // the title is rebound.
        if ((dirtyFlags & 7L) != 0) {
            LiveData<ReportType> reason = viewModel != null ? viewModel.getReportReason() : null;
            // The LiveData is registered again on each pass, so the binding follows the current
            // view model's reason. A null view model passes null.
            updateLiveDataRegistration(0, reason);
            ReportType value = reason != null ? reason.getValue() : null;
            // With no view model, no LiveData or no value yet, name stays null and the title is
            // set to null.
            if (value != null) {
                name = value.getName();
            }
            this.titleView.setText(name);
        }
    }
}
