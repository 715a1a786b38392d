/*
 * Binds a layout whose root TextView shows a CircleInfo's custom category name. Of the three
 * variables reached through setVariable, only the item, set with the bean id, drives the view.
 * setItem observes it as field 0, marks bit 0x1 and requests a rebind, while setPresenter and
 * setCount only store their value. invalidateAll marks bit 0x8, and a change the item reports for
 * all its fields marks bit 0x1 through onItemChanged.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.circle.BR;

import app.model.CircleInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.video2.ActionListener;

public class SimpleTextBinding extends TextModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 so a pass is pending before the constructor's invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1;

    public SimpleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private boolean onItemChanged(CircleInfo Item, int fieldId) {
        // Only the _all field id counts as a change. Any single-property notice returns false and
        // does not cause a rebind.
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
        CircleInfo item = this.item;
        String customCategoryName = null;
        // Mask 9 is 0x1 | 0x8. After setItem the flags are 0x1 and 1 & 9 = 1; after invalidateAll,
        // 0x8 & 9 = 8. Either case reads the name, and a null item leaves it null and clears the
        // text.
        if ((dirtyFlags & 9L) != 0) {
            if (item != null) {
                customCategoryName = item.getCustomCategoryName();
            }
        }
        if ((dirtyFlags & 9L) != 0) {
            TextViewBindingAdapter.setText(textView, customCategoryName);
        }
    }

    public void setItem(@Nullable CircleInfo Item) {
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Neither this nor setCount sets a dirty bit or requests a rebind, and executeBindings never
     * reads these two fields.
     */
    public void setPresenter(@Nullable ActionListener Listener) {
        this.presenter = Listener;
    }
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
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
            this.dirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setPresenter((ActionListener) variable);
        }
        else if (BR.position == variableId) {
            setCount((Integer) variable);
        }
        else if (BR.bean == variableId) {
            setItem((CircleInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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

    private SimpleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1 , (android.widget.TextView) bindings[0]);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
