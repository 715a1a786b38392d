/*
 * Binds a top-creators section. bindRecyclerGrid fills the recycler view from the creator data and
 * the callback. A tap on the action text asks the callback to show a message for the section's
 * position. The grid is rebound when the data or the callback changes, while position is read only
 * when the action text is clicked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.post.attachment.BindingAdapters;
import callback.ClickHandler;
import app.explore.ExploreCallbacks;
import app.home.model.TopCreatorData;

import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

public class TopCreatorsBinding extends TopCreatorsBaseBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title is located by id, into slot 3; slots 0 to 2 are the root, the action text
        // and the recycler view.
        sViewsWithIds.put(R.id.tv_top_creators, 3);
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView actionView;
    // listeners
    private final View.OnClickListener clickListener;

    public TopCreatorsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TopCreatorsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes recyclerView and slot 3 titleView; the action text in slot 1 is held only
        // by this class.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionView = (TextView) bindings[1];
        this.actionView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Queues a first pass with the setup bit, so the action listener gets attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The layout's handler, position and data variables map to setListener, setPosition and
        // setItems; any other id returns false.
        if (BR.handler == variableId) {
            setListener((ExploreCallbacks) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.data == variableId) {
            setItems((TopCreatorData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        ExploreCallbacks listener = mListener;
        // position
        java.lang.Integer position = mPosition;
        // listener != null
        boolean listenerJavaLangObjectNull = (listener) != (null);

        // position may be null and is passed through unchanged.
        if (listenerJavaLangObjectNull) {
            listener.showMessage(position);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        ExploreCallbacks listener = mListener;
        TopCreatorData items = mItems;

        // Attached once; onClick reads mListener and mPosition itself on each tap.
        if ((dirtyFlags & 0x8L) != 0) {
            // view callbacks
            this.actionView.setOnClickListener(clickListener);
        }
        // 0xd combines listener (0x1), items (0x4) and setup (0x8). For example, setPosition alone
        // gives 0x2, which fails both tests, so no view is touched. setItems gives 0x4 and rebinds
        // the grid with the current listener.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindRecyclerGrid(this.recyclerView, items, listener);
        }
    }

    public void setItems(TopCreatorData Items) {
            this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(ExploreCallbacks Listener) {
            this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Position's bit 0x2 is outside every mask in executeBindings; the value matters only to the
     * click handler.
     */
    public void setPosition(java.lang.Integer Position) {
            this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): Listener
        flag 1 (0x2L): Position
        flag 2 (0x4L): Items
        flag 3 (0x8L): null
    flag mapping end*/
}
