/*
 * Binds an active-ranking row. A click on the ranking text reports the row position to the
 * presenter, and the ranking data with the presenter is handed to a RecyclerView through a binding
 * adapter. Setters store their value, OR a dirty bit and request a rebind. executeBindings
 * snapshots and clears the bits, attaches the click listener only on the full pass, and rebinds
 * the list when the presenter, the data or a full rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickHandler;
import app.explore.ExploreCallbacks;
import app.home.model.ActiveRankData;
import app.post.attachment.BindingAdapters;

import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

public class RankingItemBinding extends AbstractRecyclerBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // There are no includes; the view with id tv_active_ranking is located by id into slot 3,
        // and the others are found by tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_active_ranking, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final TextView rankingText;
    /**
     * 0x1 is the presenter, 0x2 the position, 0x4 the ranking data and 0x8 a full rebind; the
     * value is -1 until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public RankingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private RankingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, and onFieldChange returns false for any id.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankingText = (TextView) bindings[1];
        this.rankingText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The handler variable is routed to setPresenter, which announces BR.presenter rather than
        // BR.handler.
        if (BR.handler == variableId) {
            setPresenter((ExploreCallbacks) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.data == variableId) {
            setRankingData((ActiveRankData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ExploreCallbacks presenter) {
        this.viewState = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setRankingData(@Nullable ActiveRankData rankingData) {
        // The ranking data is kept in the adapter field.
        this.adapter = rankingData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExploreCallbacks presenter = viewState;
        ActiveRankData rankingData = this.adapter;
        // Only invalidateAll sets 0x8, so the click listener is attached once on the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rankingText.setOnClickListener(clickListener);
        }
        // 0xD covers presenter, data and full rebind, but leaves out position (0x2). For example,
        // setPosition alone gives 0x2 & 0xD = 0, so the list is not rebound; position is only read
        // when the text is clicked.
        if ((dirtyFlags & 0xDL) != 0) {

            BindingAdapters.bindActiveRanking(this.recyclerView, rankingData, presenter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Presenter and position are read at click time; position may still be null if it was
        // never set, and a null presenter makes the click a no-op.
        ExploreCallbacks presenter = this.viewState;
        Integer position = this.position;
        if (presenter != null) {
            presenter.updateCount(position);
        }
    }
}
