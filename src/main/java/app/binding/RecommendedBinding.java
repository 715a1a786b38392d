/*
 * Binds a recommended-content block: a recycler view filled from a banner data model together with
 * a callbacks object, plus a text view captured by id. Both setters mark a dirty bit and request a
 * rebind. executeBindings passes the current model and presenter to one list adapter whenever
 * either has changed.
 */
package app.binding;

import android.view.View;

import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

public class RecommendedBinding extends ListBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes =
            null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The recommended text view lands in slot 2 of the 3 slots mapBindings fills; slot 0 is
        // the root and slot 1 the recycler view.
        viewsWithIds.put(R.id.tv_recommended, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecommendedBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }
    private RecommendedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields, so onFieldChange always returns false; changes inside the
        // model trigger no rebind, and only the setters do.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.handler maps to the presenter and BR.data to the model; other ids return false.
        if (BR.handler == variableId) {
            setPresenter((app.explore.ExploreCallbacks) variable);
        }
        else if (BR.data == variableId) {
            setModel((app.home.model.SmallBannerData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(app.explore.ExploreCallbacks Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setModel(app.home.model.SmallBannerData Model) {
        this.mAdapterData = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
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
            mDirtyFlags = 0;
        }
        app.explore.ExploreCallbacks presenter = mPresenter;
        app.home.model.SmallBannerData model = mAdapterData;
        // Mask 0x7 joins presenter, model and full rebind, so the adapter always gets both current
        // values. Example: setPresenter alone gives 0x1, and the call still passes the model
        // stored earlier, which may be null.
        if ((dirtyFlags & 0x7L) != 0) {
            app.post.attachment.BindingAdapters.bindRecyclerList(this.recyclerView, model, presenter);
        }
    }
    // 0x1: presenter, 0x2: model, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
