/*
 * Implements the web page binding with no variables or expressions. The constructor finds six
 * views by id, keeps the root ConstraintLayout, sets the root tag and schedules a single pass.
 * executeBindings only clears the dirty flag, after which hasPendingBindings turns false. Nothing
 * here reads or writes the web view's content.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;

public class WebPageBindingImpl extends WebPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 go to the toolbar, tips layout, URL label, browser button, web view and
        // progress bar. Slot 0 is the root, giving seven slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlalor.community.common.ui.R.id.toolbar, 1);
        sViewsWithIds.put(com.ixlalor.community.common.ui.R.id.tips_layout, 2);
        sViewsWithIds.put(com.ixlalor.community.common.ui.R.id.url_text, 3);
        sViewsWithIds.put(com.ixlalor.community.common.ui.R.id.open_with_browser, 4);
        sViewsWithIds.put(com.ixlalor.community.common.ui.R.id.webView, 5);
        sViewsWithIds.put(com.ixlalor.community.common.ui.R.id.progress_bar, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag, all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public WebPageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, so each cast picks the slot
        // listed above, for example the browser button from slot 4 and the progress bar from slot
        // 6.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ProgressBar) bindings[6]
            , (LinearLayoutCompat) bindings[2]
            , (COUIToolbar) bindings[1]
            , (TextView) bindings[3]
            , (WebView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, so invalidateAll followed by requestRebind schedules a pass
                // that writes no view.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
