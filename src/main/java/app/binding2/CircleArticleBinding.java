/*
 * Binds the circle article screen's layout by locating the toolbar, divider, state layout, refresh
 * layout, article list, dim overlay, comment view and floating button, and passing them to
 * CircleArticleBindingBase as typed fields. No observables are registered and no view is updated
 * here. The dirty-flag cycle only records that a rebind is pending and then clears it. The article
 * view model is stored but not pushed into any view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.circle.BR;
import com.ixlalor.community.circle.R;
import com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel;

public class CircleArticleBinding extends CircleArticleBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.top_divider, 2);
        sViewsWithIds.put(R.id.state_layout, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.article_recycler_view, 5);
        sViewsWithIds.put(R.id.window_dim, 6);
        sViewsWithIds.put(R.id.commentView, 7);
        sViewsWithIds.put(R.id.fab, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CircleArticleBinding(@NonNull androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View root) {
        // mapBindings scans root once and returns a 9-slot array holding the root plus the eight
        // ids listed above.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CircleArticleBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots exist, which is why onFieldChange
        // simply returns false.
        super(_bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ixlalor.community.circle.ui.widget.CommentView) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.ixlalor.community.common.ui.widget.StateLayout) bindings[3]
            , (com.garberex.appcompat.widget.toolbar.COUIToolbar) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared so it no longer reads as a binding tag; setRootTag then
        // attaches this binding to root so it can be fetched from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag used, so any nonzero value makes hasPendingBindings true
                // until executeBindings zeroes it.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.articleViewModel == variableId) {
            setArticleViewModel((com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticleViewModel(@Nullable CircleArticleViewModel ArticleViewModel) {
        this.articleViewModel = ArticleViewModel;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
