/*
 * Shows one of two icons from an integer playback state. State 0 shows pauseIcon and state 1 shows
 * playButton, with the other icon set to GONE, and any other value hides both. The layout has
 * several root views, so mapping and root tagging use the roots array. setState flags 0x1 and
 * requests a rebind; setPlayAndPauseView only stores its argument.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.widget.PlayAndPauseView;

public class PlayPauseBinding extends PlayPauseViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public PlayPauseBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private PlayPauseBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is handed to the parent as the root view, while setRootTag below receives every
        // root.
        super(bindingComponent, roots[0]
            , 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[0]
            );
        this.playButton.setTag(null);
        this.pauseIcon.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the setup bit and lies inside the 0x5 mask, so the first pass sets both
                // visibilities even if setState was never called.
                mDirtyFlags = 0x4L;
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
        // A state value must be non-null, because it is cast to Integer and unboxed into
        // setState's int parameter.
        if (BR.state == variableId) {
            setState((java.lang.Integer) variable);
        }
        else if (BR.playAndPauseView == variableId) {
            setPlayAndPauseView((PlayAndPauseView) variable);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        int state = mState;
        boolean state0Boolean = false;
        boolean state1Boolean = false;
        int state0BooleanViewVISIBLEViewGONE = 0;
        int state1BooleanViewVISIBLEViewGONE = 0;

        // 0x5 combines state (0x1) and setup (0x4). For example, setState(1) sets 0x1, which makes
        // state1Boolean true and state0Boolean false. playButton then becomes VISIBLE and
        // pauseIcon GONE; setState(2) makes both GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            // read state == 0
            state0Boolean = (state) == (0);
            // read state == 1
            state1Boolean = (state) == (1);

            if((dirtyFlags & 0x5L) != 0) {
                if(state0Boolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(state1Boolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            state0BooleanViewVISIBLEViewGONE = (state0Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            state1BooleanViewVISIBLEViewGONE = (state1Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // setup view
        if ((dirtyFlags & 0x5L) != 0) {
            playButton.setVisibility(state1BooleanViewVISIBLEViewGONE);
            pauseIcon.setVisibility(state0BooleanViewVISIBLEViewGONE);
        }
    }

    @Override
    public void setState(int State) {
            // The value is stored before its bit is set, so the pass that requestRebind schedules
            // reads the new state.
            this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    /**
     * Unlike setState, this sets no dirty bit, sends no notification and requests no rebind, and
     * executeBindings never reads the stored view.
     */
    public void setPlayAndPauseView(PlayAndPauseView PlayAndPauseView) {
        this.playPauseView = PlayAndPauseView;
    }

    /* flag mapping
        flag 0 (0x1L): state
        flag 2 (0x4L): null
        flag 3 (0x8L): state == 0 ? View.VISIBLE : View.GONE, false
        flag 4 (0x10L): state == 0 ? View.VISIBLE : View.GONE, true
        flag 5 (0x20L): state == 1 ? View.VISIBLE : View.GONE, false
        flag 6 (0x40L): state == 1 ? View.VISIBLE : View.GONE, true
    flag mapping end*/
}
