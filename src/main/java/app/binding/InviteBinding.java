/*
 * Binds an invite card whose only behavior is a click. Once the first pass attaches clickListener
 * to the card, a tap calls onFollowSuccess on the current listener. The listener arrives through
 * the layout's handler variable. Its flag 0x1 matches nothing in executeBindings, because onClick
 * reads mListener directly when tapped.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.explore.ExploreCallbacks;

import com.garberex.appcompat.widget.cardview.COUICardView;
import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

public class InviteBinding extends InviteBaseBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The three child views are found by id into slots 1 to 3; slot 0 is the card at the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invites, 1);
        sViewsWithIds.put(R.id.share_code, 2);
        sViewsWithIds.put(R.id.image_invite, 3);
    }
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener clickListener;

    public InviteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as the image, slot 0 as the card, slot 1 as the invite text and slot 2
        // as the share-code text.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (COUICardView) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the setup bit; it is the only bit that executeBindings acts on.
                mDirtyFlags = 0x2L;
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
        // The layout names this variable handler, so BR.handler, not BR.listener, routes to
        // setListener. Any other id returns false.
        if (BR.handler == variableId) {
            setListener((ExploreCallbacks) variable);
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
        // listener != null
        boolean listenerJavaLangObjectNull = (listener) != (null);
        // A click before any listener is set does nothing.
        if (listenerJavaLangObjectNull) {
            listener.onFollowSuccess();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the setup bit attaches the listener, so this happens on the first pass and again
        // after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            // view callbacks
            this.cardView.setOnClickListener(clickListener);
        }
    }

    /**
     * Sets a bit and requests a rebind, but the pass changes no view for it; the new listener
     * takes effect on the next tap.
     */
    public void setListener(ExploreCallbacks Listener) {
            this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): Listener
        flag 1 (0x2L): null
    flag mapping end*/
}
