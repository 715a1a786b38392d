/*
 * Shows one of three states in a list's empty area, chosen by mode. Mode 0 shows the empty
 * message, 1 the empty title and 2 the error container, and any other value hides all three. Both
 * text views forward clicks through ClickHandler to one shared OnClickListener, which is read at
 * click time. Setters and setVariable set mode and the listener, each marking a dirty bit and
 * requesting a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

public class LayoutListEmptyViewBindingImpl extends ListEmptyViewBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The progress indicator and the plain text are found by id in slots 4 and 5; slots 0 to 3
        // come from the layout itself.
        sViewsWithIds.put(R.id.loading_view, 4);
        sViewsWithIds.put(R.id.textView, 5);
    }

    // views
    @NonNull
    private final LinearLayout errorContainer;
    // callbacks stored in variables
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    /**
     * Bits are 0x1 click listener, 0x2 mode and 0x4 full refresh; 0x8 to 0x100 are scratch bits
     * set in executeBindings. The field starts at -1, but invalidateAll resets it to 0x4.
     */
    private long dirtyFlags = -1L;

    public LayoutListEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // Both click sources are routed to the same listener.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source 1 belongs to emptyTitle and 2 to emptyMessage, and any other id is dropped. A
        // null listener makes the click do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                if (clickListener != null) clickListener.onClick(callbackArg_0);
            }
        } else {
            if (clickListener != null) clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int mode = this.mode;
        // Mask 6 is mode or full refresh. For example, after setMode(2) the flags are 0x2, so
        // errorContainer becomes VISIBLE and both texts GONE.
        long dirtyFlagsMode = dirtyFlags & 6L;
        int emptyTitleVisibility = 0;
        int errorContainerVisibility;
        int emptyMessageVisibility;
        if ((dirtyFlagsMode) != (0)) {
            boolean modeIsOne = (mode) == (1);
            boolean modeIsTwo = (mode) == (2);
            boolean modeIsZero = (mode) == (0);
            if ((dirtyFlagsMode) != (0)) {
                dirtyFlags |= (modeIsOne) ? (64) : (32);
            }
            if ((dirtyFlags & 6L) != (0)) {
                dirtyFlags |= (modeIsTwo) ? (256) : (128);
            }
            if ((dirtyFlags & 6L) != (0)) {
                dirtyFlags |= (modeIsZero) ? (16) : (8);
            }
            emptyTitleVisibility = (modeIsOne) ? (View.VISIBLE) : (View.GONE);
            errorContainerVisibility = (modeIsTwo) ? (View.VISIBLE) : (View.GONE);
            emptyMessageVisibility = (modeIsZero) ? (View.VISIBLE) : (View.GONE);
        } else {
            emptyMessageVisibility = 0;
            errorContainerVisibility = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on a full refresh. setClickListener's bit 0x1 needs no
            // view update, because the callback reads the field at click time.
            this.emptyTitle.setOnClickListener(secondClickListener);
            this.emptyMessage.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 6L) != (0)) {
            this.emptyTitle.setVisibility(emptyTitleVisibility);
            this.emptyMessage.setVisibility(emptyMessageVisibility);
            this.errorContainer.setVisibility(errorContainerVisibility);
        }
    }

    @Override
    public void setMode(int Mode) {
        this.mode = Mode;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mode);
        // The rebind happens now or later, depending on the data binding scheduler.
        super.requestRebind();
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            if (BR.mode != variableId) {
                return false;
            }
            // The value is unboxed, so a null for BR.mode throws NullPointerException.
            setMode((Integer) variable);
        }
        return true;
    }

    private LayoutListEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (FrameLayout) bindings[0],
                (CircularProgressIndicator) bindings[4], (TextView) bindings[5]);
        this.emptyTitle.setTag(null);
        this.emptyMessage.setTag(null);
        this.container.setTag(null);
        errorContainer = (LinearLayout) bindings[3];
        errorContainer.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 tell _internalCallbackOnClick which text view was clicked.
        firstClickListener = new ClickHandler(this, 2);
        secondClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
