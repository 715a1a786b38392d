/*
 * Binds the article-publishing screen layout: a FrameLayout root plus the rich editor container,
 * toolbar, post button and editor container found by id, all handed to the toolbar layout base
 * class. Nothing is bound from variables. setVariable accepts every id without storing it, and
 * executeBindings only clears the dirty flags.
 */
package app.publisher.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.publisher.R;

public class PublishArticleBinding extends ToolbarLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers set the array indexes read in the constructor. Slot 0 is the root,
        // which gives five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rich_edit_container, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.post, 3);
        sViewsWithIds.put(R.id.editor_container, 4);
    }

    public PublishArticleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PublishArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the editor container, the root, the post button, the rich editor
        // container and then the toolbar, so the slots are read as 4, 0, 3, 1, 2.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            , (COUIToolbar) bindings[2]
            );
        this.endContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, and it keeps hasPendingBindings true until the first
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
