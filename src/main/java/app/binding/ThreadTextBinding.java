/*
 * Shows or hides a thread's text row depending on whether its article is a draft. setItem records
 * the article, marks bit 0x2 and requests a rebind. executeBindings then sets the root
 * ConstraintLayout to VISIBLE for drafts and GONE otherwise. The handler is stored but drives no
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.explore.ExploreCallbacks;
import app.model.CircleArticle;
import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

public class ThreadTextBinding extends ThreadTextBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The content text view fills slot 1 and the root fills slot 0.
        sViewsWithIds.put(R.id.content, 1);
    }

    // views
    @NonNull
    private final ConstraintLayout root;
    /**
     * Bits are 0x2 item and 0x4 full refresh; the constructor's invalidateAll replaces the -1 with
     * 0x4.
     */
    private long dirtyFlags = -1L;

    public ThreadTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public void setItem(@Nullable CircleArticle Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CircleArticle item = this.item;
        // Mask 0x6 is item or full refresh.
        long dirtyFlagsItem = dirtyFlags & 0x6L;
        // read draft ? android.view.View.VISIBLE : android.view.View.GONE
        int draftViewVISIBLEViewGONE = 0;
        if (dirtyFlagsItem != 0) {
            boolean itemDraft;
            if (item != null) {
                itemDraft = item.isDraft();
            } else {
                // A null item counts as not a draft, so the row hides.
                itemDraft = false;
            }
            if (dirtyFlagsItem != 0) {
                dirtyFlags |= itemDraft ? 0x10L : 0x8L;
            }
            if (!itemDraft) {
                // For example, isDraft false gives 8 (GONE), and true keeps 0 (VISIBLE).
                draftViewVISIBLEViewGONE = 8;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.root.setVisibility(draftViewVISIBLEViewGONE);
        }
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
        // Maps BR.handler and BR.data to their setters; other ids return false.
        if (BR.handler == variableId) {
            setHandler((ExploreCallbacks) variable);
        } else {
            if (BR.data != variableId) {
                return false;
            }
            setItem((CircleArticle) variable);
        }
        return true;
    }

    private ThreadTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setHandler(@Nullable ExploreCallbacks Handler) {
        // Only stores the value; it marks no bit and requests no rebind, since executeBindings
        // never reads it.
        this.handler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
