/*
 * Switches a group of views by an integer state. setState stores the value, sets dirty bit 1 and
 * requests a rebind; executeBindings then makes the view for state 0, 1, 2, 3 or 4 VISIBLE and the
 * rest GONE. invalidateAll sets bit 2 instead, so the first pass applies whatever state the base
 * class holds. Both bits fall inside mask 3, which guards every step of the pass. A state outside
 * 0–4 hides all six managed views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

public class StateViewBinding extends LayoutListEmptyViewCircleBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final FrameLayout rootLayout;
    // visible in state 0 and in state 3
    private final LinearLayout commonStateLayout;
    private final LinearLayout state2View;
    private long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.retry_view, 7);
        viewIds.put(R.id.loading_view, 8);
        viewIds.put(R.id.textView, 9);
        viewIds.put(R.id.no_login_view, 10);
        viewIds.put(R.id.tv_go_login, 11);
    }

    public StateViewBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0, views 1 to 6 found through binding tags, and the five ids
        // from viewIds at 7 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }

    private StateViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3, 4 and 6 and the viewIds slots go to the base class; slots 0, 2 and 5 stay in
        // this class.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3], (CircularProgressIndicator) bindings[8], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[11], (LinearLayout) bindings[6]);
        // Binding tags are cleared on each tag-mapped view after lookup.
        this.state1View.setTag(null);
        this.state0View.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commonStateLayout = (LinearLayout) bindings[2];
        this.commonStateLayout.setTag(null);
        this.state2View = (LinearLayout) bindings[5];
        this.state2View.setTag(null);
        this.state3View.setTag(null);
        this.state4View.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bit 1. Bit 2 is still inside mask 3,
            // so the pass runs in full.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            // Unboxes the Integer, so a null value throws NullPointerException. Other ids return
            // false.
            setState((Integer) variable);
        } else {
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
        long dirtyFlags;
        // These 0 defaults equal View.VISIBLE but are never applied, because every assignment and
        // the apply block below sit under the same mask 3.
        int visibilityState1 = 0;
        int visibilityState2 = 0;
        int visibilityState0 = 0;
        int visibilityCommonLayout = 0;
        int visibilityState4 = 0;
        int visibilityState3 = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read outside the lock. A setState racing with this pass sets bit 1 again and triggers
        // another pass.
        int state = this.state;
        boolean stateInt0 = false;
        boolean stateInt3 = false;
        if ((dirtyFlags & 3L) != 0L) {
            boolean stateInt1 = state == 1;
            boolean stateInt2 = state == 2;
            stateInt0 = state == 0;
            boolean stateInt4 = state == 4;
            stateInt3 = state == 3;
            if ((dirtyFlags & 3L) != 0L) {
                if (stateInt1) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (stateInt2) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (stateInt0) {
                    dirtyFlags |= 8;
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags |= 4096;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (stateInt4) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (stateInt3) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // For state 3: state3View is VISIBLE, state views 0, 1, 2 and 4 are GONE, and
            // commonStateLayout becomes VISIBLE through the check below.
            visibilityState1 = stateInt1 ? View.VISIBLE : View.GONE;
            visibilityState2 = stateInt2 ? View.VISIBLE : View.GONE;
            visibilityState0 = stateInt0 ? View.VISIBLE : View.GONE;
            visibilityState4 = stateInt4 ? View.VISIBLE : View.GONE;
            visibilityState3 = stateInt3 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0) {
            // The shared layout shows for state 0 or state 3; for state 1, for example, it is
            // GONE.
            boolean stateTypeInt1d1 = stateInt0 || stateInt3;
            if ((dirtyFlags & 3L) != 0L) {
                if (stateTypeInt1d1) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            visibilityCommonLayout = stateTypeInt1d1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0) {
            // All six visibilities are written together, so each pass fully replaces the layout of
            // the previous state.
            this.state1View.setVisibility(visibilityState1);
            this.state0View.setVisibility(visibilityState0);
            this.commonStateLayout.setVisibility(visibilityCommonLayout);
            this.state2View.setVisibility(visibilityState2);
            this.state3View.setVisibility(visibilityState3);
            this.state4View.setVisibility(visibilityState4);
        }
    }

    @Override
    public void setState(int state) {
        this.state = state;
        synchronized (this) {
            // Bit 1 marks a state change and sits inside mask 3 alongside invalidateAll's bit 2.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
}
