/*
 * Binds a layout whose root TextView shows a title taken from a string resource id. setTitleRes,
 * also reached through setVariable with the data id, stores the id in the inherited count field,
 * marks bit 0x1 and requests a rebind. invalidateAll marks bit 0x2. executeBindings copies and
 * clears the flags under the lock, and if either bit is set it resolves the id with the root's
 * Context and writes the text.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.circle.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CircleTitleBinding extends ViewIdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * This is the root itself: with no id map, mapBindings returns it at index 0 of a one-slot
     * array.
     */
    @NonNull
    private final TextView titleView;
    private long dirtyFlags = -1;

    public CircleTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public void setTitleRes(@Nullable Integer value) {
        this.count = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the flags are cleared. A setTitleRes call running meanwhile sets bit 0x1
        // again, so its value is picked up by a later pass at the latest.
        Integer count = this.count;
        String string = null;
        // Mask 3 covers both bits. After setTitleRes alone the flags are 0x1, and 0x1 & 3 = 1, so
        // the text is rebuilt. After invalidateAll they are 0x2, which also passes.
        if ((dirtyFlags & 3L) != 0) {
            // the bound value is a string resource id
            int res = ViewDataBinding.safeUnbox(count);
            string = getRoot().getContext().getString(res);
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, string);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setTitleRes((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private CircleTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0 );
        this.titleView = (android.widget.TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
