/*
 * Implements the circle entrance binding: the root TextView shows the CircleInfo name and gets a
 * circle link applied. setModel, also reached through setVariable with the model id, registers the
 * model as observed field 0, stores it, marks bit 0x1 and requests a rebind, while invalidateAll
 * marks bit 0x2. When the observed model reports a change for all its fields, onFieldChange routes
 * it to onItemChanged, which also marks bit 0x1. The next pass then rewrites both the text and the
 * link.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.post.attachment.BindingAdapters;

import com.ixlalor.community.circle.BR;

import app.model.CircleInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutArticleCircleEntranceBindingImpl extends CircleEntranceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1;

    public LayoutArticleCircleEntranceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * Only the _all field id marks the binding dirty and returns true. A change reported for one
     * named property returns false and leaves the view as it is.
     */
    private boolean onItemChanged(CircleInfo Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CircleInfo item = this.model;
        String name = null;
        // Mask 3 joins the model bit 0x1 and the invalidate bit 0x2. With a null model, name stays
        // null, so the text is cleared and bindCircleLink receives null.
        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                name = item.getName();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(textView, name);
            BindingAdapters.bindCircleLink(textView, item);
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
        if (BR.model == variableId) {
            setModel((CircleInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable CircleInfo Model) {
        // Slot 0 matches the single observed field given to the superclass. Registering here
        // replaces the listener on any earlier model.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onItemChanged((CircleInfo) object, fieldId);
            }
        }
        return false;
    }

    private LayoutArticleCircleEntranceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[0]);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
